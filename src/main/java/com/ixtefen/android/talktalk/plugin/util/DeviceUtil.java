/*
 * Device and user helpers: reads the Wi-Fi MAC address, checks a user id range, maps a figure id
 * to an avatar drawable and tests the default locale's language.
 */
package com.ixtefen.android.talktalk.plugin.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.plugin.di.AppContext;

import java.util.Locale;

public class DeviceUtil {

	/**
	 * A utility method to obtain the device mac address.
	 */
	@Deprecated
	public static String getMacAddress2() {
		WifiManager manager = (WifiManager) AppContext.getInstance().getContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = manager.getConnectionInfo();
		return wifiInfo.getMacAddress();
	}

	public static boolean isValidUserId(int userId) {
		// Both bounds are inclusive, so 1200000000 and 1400000000 pass and 1400000001 fails.
		return (userId >= 1200000000) && (userId <= 1400000000);
	}

	public static int getAvatarResId(int figureId) {
		// Ids that no case covers, such as 5 or 64, return -1.
		int resId = -1;
		switch (figureId) {
			case 0:
				resId = R.drawable.avator_01; break;
			case 1:
				resId = R.drawable.avator_02; break;
			case 2:
				resId = R.drawable.avator_08; break;
			case 3:
				resId = R.drawable.avator_09; break;
			case 4:
				resId = R.drawable.avator_03; break;
			case 8:
				resId = R.drawable.avator_04; break;
			case 16:
				resId = R.drawable.avator_05; break;
			case 32:
				resId = R.drawable.avator_06; break;
			case 256:
				resId = R.drawable.avator_07; break;
			default:
				// do nothing
				break;
		}
		return resId;
	}

	public static boolean isEnglishLocale() {
		// The language name is rendered in the default locale itself, so every English variant
		// yields "English" and matches.
		return Locale.getDefault().getDisplayLanguage().equals("English");
	}

}
