/*
 * Shares an image through the Gas platform. executeAction validates the request and either
 * publishes a failure result at once or launches a chooser for a GAME_SHARE intent.
 * onActivityResult later turns the returned result code into a success or failure result. The
 * checks run in a fixed order (platform installed, then image size, then share support), so only
 * the first failing check is reported. Every result is published through the GGPluginManager
 * singleton under this plugin's id, which also serves as the result's source.
 */
package com.zalsabex.sdk.plugin.impl;

import android.app.Activity;
import android.content.Intent;

import com.zalsabex.sdk.GGLoginSession;
import com.zalsabex.sdk.GGPhotoShare;
import com.zalsabex.sdk.GGPlatform;
import com.zalsabex.sdk.SDKConstants;
import com.zalsabex.sdk.helper.Helper;
import com.zalsabex.sdk.plugin.GGPlugin;
import com.zalsabex.sdk.plugin.GGPluginManager;
import com.zalsabex.sdk.plugin.PluginResult;
import com.ixtefen.pay.android.ErrorCode;

public class GasPhotoSharePlugin extends GGPlugin<GGPhotoShare, PluginResult> {

    @Override
    public String getId() {
        return "gas.share.photo";
    }

    @Override
    public Integer getRequestCode() {
        return SDKConstants.PLUGIN_REQUEST_CODES.GAS_SHARE_PHOTO;
    }

    @Override
    protected void executeAction(Activity activity, GGPhotoShare input) {
        Intent intent = new Intent();

        if (!GGPlatform.GGIsPlatformInstalled(activity, 1)) {
            PluginResult result = new PluginResult();
            result.source = getId();
            // The chained assignment gives status and flag the same error code, whereas the size
            // failure below sets only status and message.
            result.status = result.flag = ErrorCode.APP_NOT_INSTALLED.getCode();

            GGPluginManager.getInstance().publishResult(result, activity, getId());
        } else if (input.getImgData().length > 693600) {
            PluginResult result = new PluginResult();
            result.status = -1;
            result.message = "Failed to Send. Image Size Too Big. Max size is 693600 Bytes";
            result.source = getId();

            GGPluginManager.getInstance().publishResult(result, activity, getId());
        } else if (!Helper.isSupportGasShare(activity)) {
            PluginResult result = new PluginResult();
            result.source = getId();
            result.status = result.flag = ErrorCode.UNSUPPORTED_API.getCode();
            GGPluginManager.getInstance().publishResult(result, activity, getId());
        } else {
            intent.putExtra("com.ixtefen.msdk.share.ImgData", input.getImgData());
            intent.setAction("com.ixtefen.gas.intent.GAME_SHARE");
            intent.putExtra("com.ixtefen.msdk.share.MediaTagName", input.getMediaTag());
            // ItemType is 1 for photo shares, whereas the text plugin sends 0 and the URL plugin
            // sends 2.
            intent.putExtra("com.ixtefen.msdk.share.ItemType", 1);
            intent.putExtra("com.ixtefen.msdk.share.OpenId", GGLoginSession.getCurrentSession().getOpenId());
            intent.putExtra("com.ixtefen.msdk.share.ShareTo", input.getScene());
            intent.putExtra("com.ixtefen.msdk.share.MessageExt", input.getMessageAction());
            intent.putExtra("com.ixtefen.msdk.share.ImgDataLength", input.getImgDataLength());
            intent.putExtra("com.ixtefen.msdk.share.GameId", input.getGameId());
            intent.putExtra("com.ixtefen.msdk.share.AutoAuth", false);
            intent.putExtra("com.ixtefen.msdk.share.SDKVer", GGPlatform.GGGetSDKVersion());
            intent.putExtra("com.ixtefen.msdk.share.SDKEnv", SDKConstants.getEnvironment().toString());
            // The share intent is wrapped in a chooser with an empty title and launched for a
            // result under this plugin's request code, which Android passes back with the outcome.
            Intent shareIntent = Intent.createChooser(intent, "");
            activity.startActivityForResult(shareIntent, getRequestCode());
        }
    }

    @Override
    public boolean onActivityResult(Activity activity, int resultCode, Intent data) {

        PluginResult result = new PluginResult();
        // Only RESULT_OK maps to status 0, and cancellation or any other code becomes -1; the
        // method always returns true.
        result.status = resultCode == Activity.RESULT_OK ? 0 : -1;
        result.source = getId();
        GGPluginManager.getInstance().publishResult(result, activity, getId());

        return true;
    }
}
