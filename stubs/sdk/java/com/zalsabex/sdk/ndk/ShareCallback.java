// Stand-in for the ZalsaBex sign-in SDK's share callbacks (com.zalsabex.sdk.ndk): turns a share
// plugin's result into a ShareRet for GGPlatformSupport (status 0 is success, any other outcome
// an unknown error, as the bridge's other callbacks map it).
package com.zalsabex.sdk.ndk;

import com.ixtefen.pay.android.GGErrorCode;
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
        ret.flag = result.status == 0 ? GGErrorCode.SUCCESS.getCode() : GGErrorCode.UNKNOWN_ERROR.getCode();
        ret.platform = platform;
        ret.desc = result.message;
        GGPlatformSupport.OnShareNotify(ret);
    }
}
