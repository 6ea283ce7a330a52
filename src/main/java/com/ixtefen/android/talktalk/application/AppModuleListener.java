package com.ixtefen.android.talktalk.application;

class AppModuleListener implements com.path.android.jobqueue.di.DependencyInjector {

    final AppModule appModule;

    AppModuleListener(AppModule appModule) {
        this.appModule = appModule;
    }

    @Override
    public void inject(com.path.android.jobqueue.Job event) {
        // Events are ignored.
    }
}
