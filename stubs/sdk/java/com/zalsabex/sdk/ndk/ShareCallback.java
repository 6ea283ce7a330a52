// Stand-in for the ZalsaBex sign-in SDK's share callbacks (com.zalsabex.sdk.ndk): turns a share
// plugin's result into a ShareRet for GGPlatformSupport.
package com.zalsabex.sdk.ndk;

import com.zalsabex.sdk.plugin.GGPluginCallback;
import com.zalsabex.sdk.plugin.PluginResult;

abstract class ShareCallback implements GGPluginCallback<PluginResult> {
    private final int platform;

    ShareCallback(int platform) {
        this.platform = platform;
    }

    @Override
    public void onPluginResult(PluginResult result) {
        ShareRet ret = new ShareRet();
        ret.flag = result.flag;
        ret.platform = platform;
        ret.desc = result.message;
        GGPlatformSupport.OnShareNotify(ret);
    }
}
