/*
 * Shares a URL through the Gas platform using the same GAME_SHARE intent as the text and photo
 * plugins, with ItemType 2 and no title, description or image extras. The checks are nested but
 * cover the same cases in the same order. A missing platform publishes APP_NOT_INSTALLED and
 * missing share support publishes UNSUPPORTED_API, each without starting an activity.
 * onActivityResult reports the chooser's outcome under this plugin's id.
 */
package com.zalsabex.sdk.plugin.impl;

import android.app.Activity;
import android.content.Intent;

import com.zalsabex.sdk.GGLoginSession;
import com.zalsabex.sdk.GGPlatform;
import com.zalsabex.sdk.GGTextShare;
import com.zalsabex.sdk.SDKConstants;
import com.zalsabex.sdk.helper.Helper;
import com.zalsabex.sdk.plugin.GGPlugin;
import com.zalsabex.sdk.plugin.GGPluginManager;
import com.zalsabex.sdk.plugin.PluginResult;
import com.ixtefen.pay.android.ErrorCode;

public class GasUrlSharePlugin extends GGPlugin<GGTextShare, PluginResult> {

    @Override
    public String getId() {
        return "gas.share.url";
    }

    @Override
    public Integer getRequestCode() {
        return SDKConstants.PLUGIN_REQUEST_CODES.GAS_SHARE_URL;
    }

    @Override
    protected void executeAction(Activity activity, GGTextShare input) {
        if (GGPlatform.GGIsPlatformInstalled(activity, 1)) {
            if (Helper.isSupportGasShare(activity)) {
                Intent intent = new Intent();
                intent.setAction("com.ixtefen.gas.intent.GAME_SHARE");
                intent.putExtra("com.ixtefen.msdk.share.MediaTagName", input.getMediaTag());
                // The URL comes from the GGTextShare input, the same input type the text plugin
                // uses, but only getUrl is read here rather than the title or description.
                intent.putExtra("com.ixtefen.msdk.share.Url", input.getUrl());
                intent.putExtra("com.ixtefen.msdk.share.OpenId", GGLoginSession.getCurrentSession().getOpenId());
                intent.putExtra("com.ixtefen.msdk.share.ItemType", 2);
                intent.putExtra("com.ixtefen.msdk.share.ShareTo", input.getScene());
                intent.putExtra("com.ixtefen.msdk.share.GameId", input.getGameId());
                intent.putExtra("com.ixtefen.msdk.share.AutoAuth", false);
                intent.putExtra("com.ixtefen.msdk.share.SDKVer", GGPlatform.GGGetSDKVersion());
                // The SDK version and environment are sent as strings with every share, and
                // AutoAuth is fixed to false.
                intent.putExtra("com.ixtefen.msdk.share.SDKEnv", SDKConstants.getEnvironment().toString());
                Intent shareIntent = Intent.createChooser(intent, "");
                activity.startActivityForResult(shareIntent, getRequestCode());
            } else {
                PluginResult result = new PluginResult();
                result.source = getId();
                result.status = result.flag = ErrorCode.UNSUPPORTED_API.getCode();
                GGPluginManager.getInstance().publishResult(result, activity, getId());
            }
        } else {
            PluginResult result = new PluginResult();
            result.source = getId();
            result.status = result.flag = ErrorCode.APP_NOT_INSTALLED.getCode();
            GGPluginManager.getInstance().publishResult(result, activity, getId());
        }
    }

    @Override
    public boolean onActivityResult(Activity activity, int resultCode, Intent data) {
        PluginResult result = new PluginResult();
        result.status = resultCode == Activity.RESULT_OK ? 0 : -1;
        // Unlike the photo and text plugins, flag is set alongside status. RESULT_OK gives 0 for
        // both, and any other code, such as a cancel, gives -1 for both.
        result.flag = resultCode == Activity.RESULT_OK ? 0 : -1;
        result.source = getId();

        GGPluginManager.getInstance().publishResult(result, activity, getId());
        return true;
    }
}
