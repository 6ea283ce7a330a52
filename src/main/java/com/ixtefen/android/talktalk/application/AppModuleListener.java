/*
 * Serves as the DependencyInjector that AppModule.createAnalyticsClient passes to the job queue
 * Configuration, and holds the module that created it.
 */
package com.ixtefen.android.talktalk.application;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.di.DependencyInjector;

class AppModuleListener implements DependencyInjector {

    final AppModule appModule;

    AppModuleListener(AppModule appModule) {
        this.appModule = appModule;
    }

    @Override
    public void inject(Job event) {
        // Events are ignored.
    }
}
