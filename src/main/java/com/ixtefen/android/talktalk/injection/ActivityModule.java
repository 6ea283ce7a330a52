package com.ixtefen.android.talktalk.injection;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

/**
 * Module of the activity component: the activity being injected.
 */
@Module
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    Activity provideActivity() {
        return activity;
    }
}
