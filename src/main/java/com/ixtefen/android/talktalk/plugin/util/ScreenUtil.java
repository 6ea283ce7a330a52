/*
 * Reads the system display metrics once in a static block and caches density, scaled density,
 * status-bar height and a density bucket name. Screen width and height are instead read fresh on
 * each call.
 */
package com.ixtefen.android.talktalk.plugin.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ScreenUtil {

	private static float density;

	public static final int densityDpi;

	private static int roundedDensity;

	private static float scaledDensity;

	private static String densityBucket;

	private static int statusBarHeight;

	static {
		DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
		density = dm.density;
		// Divides dpi by density and rounds half up. For example, 480 dpi at density 3.0 gives
		// 160.5, which casts to 160.
		roundedDensity = (int) (dm.densityDpi / density + 0.5F);
		scaledDensity = dm.scaledDensity;
		densityDpi = dm.densityDpi;

		int resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
		// If the system has no such dimension, the height stays 0.
		if (resourceId > 0) {
			statusBarHeight = Resources.getSystem().getDimensionPixelSize(resourceId);
		} else {
			statusBarHeight = 0;
		}

		// Exact bucket constants are matched first; any other dpi is placed by the range checks
		// below.
		switch (dm.densityDpi) {
			case DisplayMetrics.DENSITY_LOW:
				densityBucket = "ldpi";
				break;
			case DisplayMetrics.DENSITY_MEDIUM:
				densityBucket = "mdpi";
				break;
			case DisplayMetrics.DENSITY_HIGH:
				densityBucket = "hdpi";
				break;
			case DisplayMetrics.DENSITY_XHIGH:
				densityBucket = "xhdpi";
				break;
			case DisplayMetrics.DENSITY_XXHIGH:
				densityBucket = "xxhdpi";
				break;
			default:
				// Densities between named buckets land here. For example, 560 becomes xxxhdpi,
				// 400 becomes xxhdpi and 213 becomes hdpi.
				if (dm.densityDpi > DisplayMetrics.DENSITY_XXHIGH) {
					densityBucket = "xxxhdpi";
				} else if (dm.densityDpi > DisplayMetrics.DENSITY_XHIGH) {
					densityBucket = "xxhdpi";
				} else if (dm.densityDpi > DisplayMetrics.DENSITY_HIGH) {
					densityBucket = "xhdpi";
				} else if (dm.densityDpi > DisplayMetrics.DENSITY_MEDIUM) {
					densityBucket = "hdpi";
				} else if (dm.densityDpi > DisplayMetrics.DENSITY_LOW) {
					densityBucket = "mdpi";
				} else {
					densityBucket = "ldpi";
				}
				break;
		}
	}

	/**
	 * Convert from dp to the equivalent pixels.
	 */
	public static int dpToPx(int dp) {
		// Adds 0.5 before truncating to round positive results to the nearest pixel. For example,
		// 3 dp at density 1.5 gives 4.5 + 0.5 = 5.
		return (int) (dp * density + 0.5F);
	}

	/**
	 * Get the bucket name for the current devices's density.
	 */
	public static String getDensityBucket() {
		return densityBucket;
	}

	public static int getStatusBarHeight() {
		return statusBarHeight;
	}

	public static int getScreenWidth() {
		// Not cached, so the value follows the current display metrics.
		return Resources.getSystem().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight() {
		return Resources.getSystem().getDisplayMetrics().heightPixels;
	}

}
