// Stand-in for the ixtefen SDK's DeviceInfo (com.ixtefen.android.utils.device): the device's id.
package com.ixtefen.android.utils.device;

import android.content.Context;
import android.provider.Settings;

public class DeviceInfo {
    public static String getHardwareId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
