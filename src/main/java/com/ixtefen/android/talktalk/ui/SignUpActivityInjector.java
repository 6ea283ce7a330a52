/*
 * Member injector for the sign-up screen. It runs the BaseActivity injector first and then sets
 * eventBus from its provider, so one injectMembers call fills both the inherited fields and the
 * screen's own field. Instances come from create, which only forwards to the constructor.
 */
package com.ixtefen.android.talktalk.ui;

import com.path.android.jobqueue.JobManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SignUpActivityInjector
    implements MembersInjector<SignUpActivity> {
    private final MembersInjector<BaseActivity> parentInjector;
    private final Provider<JobManager> eventBusProvider;

    public SignUpActivityInjector(MembersInjector<BaseActivity> parentInjector,
        Provider<JobManager> eventBusProvider) {
        // These null checks run only when assertions are enabled; otherwise null arguments are
        // stored and fail later, at injection time.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public void injectMembers(SignUpActivity instance) {
        if (instance == null) {
            // A null instance fails at once with a message, before any injector runs.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        parentInjector.injectMembers(instance);
        // Takes a fresh provider result on each injection; whether it returns a shared JobManager
        // depends on the provider's binding.
        instance.eventBus = eventBusProvider.get();
    }

    public static MembersInjector<SignUpActivity> create(
        MembersInjector<BaseActivity> parentInjector, Provider<JobManager> eventBusProvider) {
        return new SignUpActivityInjector(parentInjector, eventBusProvider);
    }
}
