// Stand-in for Google Analytics' Tracker (com.google.android.gms.analytics.Tracker): hits are
// dropped (no analytics service here).
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {
    public void setScreenName(String screenName) {
    }

    public void send(Map<String, String> hit) {
    }
}
