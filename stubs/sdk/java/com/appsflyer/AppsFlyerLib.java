// Stand-in for the AppsFlyer SDK's AppsFlyerLib (com.appsflyer.AppsFlyerLib): no attribution
// service here, so tracking calls are dropped.
package com.appsflyer;

import android.app.Application;
import android.content.Context;

import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener) {
        return this;
    }

    public void setDebugLog(boolean enabled) {
    }

    public void setCollectIMEI(boolean collect) {
    }

    public void startTracking(Application application) {
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }
}
