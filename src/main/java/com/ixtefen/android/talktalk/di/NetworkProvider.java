package com.ixtefen.android.talktalk.di;

import com.ixtefen.android.talktalk.application.AppComponent;

class NetworkProvider implements dagger.internal.Factory<com.path.android.jobqueue.JobManager> {
    private final AppComponent applicationComponent;

    final DaggerAppComponent.Builder builder;

    final DaggerAppComponent appComponent;

    NetworkProvider(DaggerAppComponent appComponent, DaggerAppComponent.Builder builder) {
        this.appComponent = appComponent;
        this.builder = builder;
        this.applicationComponent = builder.applicationComponent;
    }

    @Override
    public com.path.android.jobqueue.JobManager get() {
        return provide();
    }

    public com.path.android.jobqueue.JobManager provide() {
        com.path.android.jobqueue.JobManager manager = applicationComponent.getAccountService();
        if (manager == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return manager;
    }
}
