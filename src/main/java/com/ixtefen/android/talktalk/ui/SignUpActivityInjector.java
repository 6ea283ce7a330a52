package com.ixtefen.android.talktalk.ui;

/**
 * Injects SignUpActivity's eventBus after the BaseActivity members.
 */
public final class SignUpActivityInjector
    implements dagger.MembersInjector<SignUpActivity> {
    private final dagger.MembersInjector<BaseActivity> parentInjector;
    private final javax.inject.Provider<com.path.android.jobqueue.JobManager> eventBusProvider;

    public SignUpActivityInjector(dagger.MembersInjector<BaseActivity> parentInjector,
        javax.inject.Provider<com.path.android.jobqueue.JobManager> eventBusProvider) {
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public void injectMembers(SignUpActivity instance) {
        // Fails with a message before the parent injector is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        parentInjector.injectMembers(instance);
        // A new value is taken from the provider on every injection.
        instance.eventBus = eventBusProvider.get();
    }

    public static dagger.MembersInjector<SignUpActivity> create(
        dagger.MembersInjector<BaseActivity> parentInjector, javax.inject.Provider<com.path.android.jobqueue.JobManager> eventBusProvider) {
        return new SignUpActivityInjector(parentInjector, eventBusProvider);
    }
}
