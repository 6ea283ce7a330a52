/*
 * Parses server time strings into epoch milliseconds, in GMT unless a zone name is given, and
 * formats a millisecond duration as HH:mm:ss.
 */
package com.ixtefen.android.talktalk.plugin.util;

import android.text.TextUtils;

import com.logging.core.Logger;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtil {

	/**
	 * Parse a time string in the format "yyyy-MM-dd HH:mm:ss.SSSSSS" or
	 * "yyyy-MM-dd HH:mm:ss" into milliseconds; returns 0 if it cannot be parsed.
	 */
	public static long parseTimeMillis(String timeString, String timeZone) {
		long timeSeconds = 0L;

		SimpleDateFormat sdfResult = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSS");
		sdfResult.setTimeZone(TimeZone.getTimeZone("GMT"));

		SimpleDateFormat sdfAlt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		sdfAlt.setTimeZone(TimeZone.getTimeZone("GMT"));
		if (!TextUtils.isEmpty(timeZone)) {
			sdfResult.setTimeZone(TimeZone.getTimeZone(timeZone));
			sdfAlt.setTimeZone(TimeZone.getTimeZone(timeZone));
		}

		try {
			// This parse only tests that the fractional pattern matches, and its result is
			// discarded. SSSSSS would read six digits as milliseconds, so the whole seconds are
			// reparsed below and the fraction is added separately.
			sdfResult.parse(timeString);
			ParsePosition position = new ParsePosition(0);
			// Parsing with a position stops after the seconds, leaving the index on the dot before
			// the fraction.
			Date whole = sdfAlt.parse(timeString, position);
			timeSeconds = whole.getTime() + fractionMillis(timeString, position.getIndex());
		} catch (ParseException parseError) {
			try {
				// Strings without a fraction land here. If this also fails, the method returns 0.
				timeSeconds = sdfAlt.parse(timeString).getTime();
			} catch (ParseException parseError2) {
				Logger.error("Cannot parse time string: %s", timeString);
			}
		}
		return timeSeconds;
	}

	private static long fractionMillis(String timeString, int dotIndex) {
		long millis = 0L;
		int digits = 0;
		// Keeps at most the first three fraction digits and ignores the rest. For example,
		// ".123456" gives 123.
		for (int i = dotIndex + 1; i < timeString.length() && Character.isDigit(timeString.charAt(i)); i++) {
			if (digits < 3) {
				millis = millis * 10 + (timeString.charAt(i) - '0');
			}
			digits++;
		}
		// Pads short fractions to milliseconds, so ".5" gives 500 and no digits gives 0.
		for (; digits < 3; digits++) {
			millis *= 10;
		}
		return millis;
	}

	public static String formatDuration(long duration) {
		long dur = duration / 1000;
		long hours = dur / 60 / 60;
		long minutes = dur / 60 % 60;
		long seconds = dur % 60;
		// For example, 3723000 ms is 3723 s, which formats as 01:02:03. Anything of 24 hours or
		// more returns the fixed text, and a negative whole-second duration returns an empty
		// string.
		if (hours > 23) {
			return "24 hours +";
		} else if (hours < 0 || minutes < 0 || seconds < 0) {
			return "";
		}
		return String.format("%02d:%02d:%02d", hours, minutes, seconds);
	}

}
