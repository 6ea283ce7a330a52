/*
 * Adapts the application component's getAccountService, which returns a JobManager, into a Dagger
 * factory. Every get asks that component again, and a null answer becomes a NullPointerException
 * instead of being injected.
 */
package com.ixtefen.android.talktalk.di;

import com.path.android.jobqueue.JobManager;
import dagger.internal.Factory;
import com.ixtefen.android.talktalk.application.AppComponent;

class NetworkProvider implements Factory<JobManager> {
    private final AppComponent applicationComponent;

    final DaggerAppComponent.Builder builder;

    final DaggerAppComponent appComponent;

    NetworkProvider(DaggerAppComponent appComponent, DaggerAppComponent.Builder builder) {
        this.appComponent = appComponent;
        this.builder = builder;
        // Captured at construction, so it holds whatever component the builder had when initialize
        // ran.
        this.applicationComponent = builder.applicationComponent;
    }

    @Override
    public JobManager get() {
        return provide();
    }

    public JobManager provide() {
        JobManager manager = applicationComponent.getAccountService();
        if (manager == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return manager;
    }
}
