// Stand-in for the ZalsaBex sign-in SDK's Helper (com.zalsabex.sdk.helper): device checks.
package com.zalsabex.sdk.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class Helper {

    public static boolean isHasReadPhoneStatePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** The sign-in app that takes shares is not installed here. */
    public static boolean isSupportGasShare(Activity activity) {
        return false;
    }
}
