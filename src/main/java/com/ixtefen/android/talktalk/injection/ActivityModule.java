package com.ixtefen.android.talktalk.injection;

import android.app.Activity;

import dagger.Module;

/**
 * Module of the activity component. The screens hand themselves in; it provides nothing.
 */
@Module
public class ActivityModule {

    public ActivityModule(Activity activity) {
    }
}
