/*
 * Blurs bitmaps with RenderScript's intrinsic blur and builds thumbnail URLs by appending a fixed
 * suffix.
 */
package com.ixtefen.android.talktalk.plugin.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurUtil {

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public static Bitmap blur(Context context, Bitmap bitmap, int radius) {
		if (bitmap == null) return null;

		// The blur is written into a mutable copy, so the caller's bitmap is left untouched.
		Bitmap outBitmap = bitmap.copy(bitmap.getConfig(), true);

		RenderScript rs = RenderScript.create(context);

		Allocation inAllocation = Allocation.createFromBitmap(rs, bitmap);
		Allocation outAllocation = Allocation.createFromBitmap(rs, outBitmap);

		// U8_4 matches four-channel 8-bit pixels. ScriptIntrinsicBlur accepts radii above 0 up to
		// 25.
		ScriptIntrinsicBlur scriptBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

		scriptBlur.setRadius(radius);
		scriptBlur.setInput(inAllocation);
		scriptBlur.forEach(outAllocation);
		outAllocation.copyTo(outBitmap);
		// Each call creates its own RenderScript context and then destroys every native object it
		// made.
		inAllocation.destroy();
		outAllocation.destroy();
		scriptBlur.destroy();
		rs.destroy();
		return outBitmap;
	}


	public static String appendThumbSuffix(String url) {
		// For example, "a.jpg" becomes "a.jpg_300".
		return url + "_300";
	}
}
