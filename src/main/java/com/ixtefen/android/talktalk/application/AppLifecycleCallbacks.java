package com.ixtefen.android.talktalk.application;

import android.app.Activity;
import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

/**
 * Tells when the app comes to the foreground (its first activity started) and goes to the
 * background (its last activity stopped). In the foreground the network receiver listens and
 * no idle disconnect is pending; in the background the idle disconnect is scheduled.
 */
class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private final TalkTalkApplication app;
    private int startedActivities;

    AppLifecycleCallbacks(TalkTalkApplication app) {
        this.app = app;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0) {
            app.cancelIdleAlarm();
            // The idle disconnect may have unregistered it already; this keeps it registered once.
            app.unregisterServiceReceiver();
            app.registerReceiver(app.service, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0 && --startedActivities == 0) {
            app.scheduleIdleAlarm();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
