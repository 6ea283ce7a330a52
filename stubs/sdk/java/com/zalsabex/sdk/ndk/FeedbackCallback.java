// Stand-in for the ZalsaBex sign-in SDK's FeedbackCallback (com.zalsabex.sdk.ndk): reports the
// outcome of sending feedback.
package com.zalsabex.sdk.ndk;

import com.zalsabex.sdk.plugin.GGPluginCallback;
import com.zalsabex.sdk.plugin.PluginResult;

public class FeedbackCallback implements GGPluginCallback<PluginResult> {
    @Override
    public void onPluginResult(PluginResult result) {
        GGPlatformSupport.OnFeedbackNotify(new FeedbackCallbackFlag(this, result));
    }
}
