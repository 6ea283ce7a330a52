// Stand-in for the Facebook Android SDK's FacebookSdk (com.facebook.FacebookSdk): Facebook is not
// reachable from here, so setting the SDK up does nothing.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    public static void sdkInitialize(Context context) {
    }

    public static void setIsDebugEnabled(boolean enabled) {
    }

    public static void removeLoggingBehavior(LoggingBehavior behavior) {
    }
}
