/*
 * Turns a plugin result into a callback flag: status 0 gives the success code, any other status
 * gives unknown error, and the message becomes the description.
 */
package com.zalsabex.sdk.ndk;

import com.zalsabex.sdk.plugin.PluginResult;
import com.ixtefen.pay.android.GGErrorCode;

class FeedbackCallbackFlag extends GGCallbackFlag {
	
	final FeedbackCallback outer;
	final PluginResult result;
	
	FeedbackCallbackFlag(FeedbackCallback feedbackCallback, PluginResult pluginResult) {
		this.outer = feedbackCallback;
		this.result = pluginResult;
		desc = result.message;
		flag = (result.status == 0)
				? GGErrorCode.SUCCESS.getCode()
						: GGErrorCode.UNKNOWN_ERROR.getCode();
	}
	
}
