// Stand-in for the ZalsaBex sign-in SDK's BBLogger (com.zalsabex.sdk.helper): the SDK's log,
// written to android.util.Log.
package com.zalsabex.sdk.helper;

import android.util.Log;

public class BBLogger {
    private static final String TAG = "ZalsabexSDK";

    public static void d(String format, Object... args) {
        Log.d(TAG, args.length == 0 ? format : String.format(format, args));
    }

    public static void i(String format, Object... args) {
        Log.i(TAG, args.length == 0 ? format : String.format(format, args));
    }

    public static void e(Throwable error) {
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }
}
