/*
 * Wraps the AppsFlyer library behind a lazily created singleton. The first getInstance call runs
 * the library setup once, and trackEvent forwards events to the library.
 */
package com.ixtefen.android.talktalk.application;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import java.util.Map;

/** Core Tracker that tracks user behavior using AppsFlyer
 */
public class AppsFlyerTracker {
    private static AppsFlyerTracker instance;

    public static AppsFlyerTracker getInstance() {
        if (instance == null) {
            synchronized (AppsFlyerTracker.class) {
                if (instance == null) {
                    instance = new AppsFlyerTracker();
                }
            }
        }

        return instance;
    }

    private AppsFlyerTracker() {
        // This local variable holds the library object and shadows the static field.
        AppsFlyerLib instance = AppsFlyerLib.getInstance();
        instance.init("", null);
        instance.setDebugLog(false);
        instance.setCollectIMEI(false);
        instance.startTracking(TalkTalkApplication.getInstance());
    }

    /**
     * Calls the library's own instance and does not use any state of this wrapper.
     */
    public void trackEvent(Context context, String eventKey, Map<String, Object> eventValue) {
        AppsFlyerLib.getInstance().trackEvent(context, eventKey, eventValue);
    }
}
