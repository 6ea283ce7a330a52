package com.ixtefen.android.talktalk.application;

import android.content.Context;

import com.appsflyer.i;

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
        i instance = i.c();
        instance.a("", null);
        instance.b(false);
        instance.a(false);
        instance.a(TalkTalkApplication.getInstance());
    }

    public void trackEvent(Context context, String eventKey, Map<String, Object> eventValue) {
        i.c().a(context, eventKey, eventValue);
    }
}
