// Stand-in for the Facebook Android SDK's AppEventsLogger (com.facebook.appevents.AppEventsLogger):
// app events are not sent anywhere.
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {
    public static void activateApp(Application application) {
    }
}
