/*
 * Text helpers: decodes UTF-8 bytes, abbreviates counts with k or m, and formats numbers with
 * grouping separators for the app locale.
 */
package com.ixtefen.android.talktalk.plugin.util;

import okio.ByteString;
import com.logging.core.Logger;
import com.ixtefen.android.talktalk.plugin.di.Constants;

import java.io.UnsupportedEncodingException;
import java.text.NumberFormat;

public class TextFormatUtil {

	public static String toUtf8String(ByteString byteString) {
		String result = "";
		try {
			// A null input yields an empty string, as does an encoding failure after it is logged.
			if (byteString != null) {
				result = new String(byteString.toByteArray(), "UTF-8");
			}
		} catch (UnsupportedEncodingException ex) {
			Logger.error(ex);
		}
		return result;
	}

	public static String formatCount(int count) {
		String guide = String.valueOf(count);
		// Digits are cut, not rounded. For example, 1234567 becomes 1m, 12345 becomes 12k and 999
		// stays 999. A minus sign counts toward the length, so -1234 becomes -1k.
		if (guide.length() > 6) {
			guide = guide.substring(0,
					guide.length() - 6) +
					"m";
		} else if (guide.length() > 3) {
			guide = guide.substring(0, guide.length() - 3) + "k";
		}
		return guide;
	}

	/* *
	 * Return a formatted number
	 * for devices in non-EN locales,
	 * e.g. 1,000,000 1.000.000
	 */
	public static String formatNumber(int count) {
		// Uses the app's configured locale rather than the device default.
		return NumberFormat.getNumberInstance(Constants.locale).format(count);
	}
}
