/*
 * Shares a titled text item with an optional thumbnail through the Gas platform. executeAction
 * publishes an APP_NOT_INSTALLED result if the platform is absent, or an UNSUPPORTED_API result if
 * sharing is not supported. Otherwise it launches a chooser for a GAME_SHARE intent, and unlike
 * the photo plugin it applies no size limit. onActivityResult publishes status 0 for RESULT_OK and
 * -1 otherwise, both under this plugin's id.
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

public class GasTextSharePlugin extends GGPlugin<GGTextShare, PluginResult> {

    @Override
    public String getId() {
        return "gas.share.text";
    }

    @Override
    public Integer getRequestCode() {
        return SDKConstants.PLUGIN_REQUEST_CODES.GAS_SHARE_TEXT;
    }

    @Override
    protected void executeAction(Activity activity, GGTextShare input) {
        // Check if Gas Platform is installed
        if (!GGPlatform.GGIsPlatformInstalled(activity, 1)) {
            PluginResult result = new PluginResult();
            result.source = getId();
            // Status and flag both receive the error code through chained assignment, matching the
            // unsupported case below.
            result.status = result.flag = ErrorCode.APP_NOT_INSTALLED.getCode();

            GGPluginManager.getInstance().publishResult(result, activity, getId());
        } else if (!Helper.isSupportGasShare(activity)) {
            PluginResult result = new PluginResult();
            result.source = getId();
            result.status = result.flag = ErrorCode.UNSUPPORTED_API.getCode();
            GGPluginManager.getInstance().publishResult(result, activity, getId());
        } else {

            Intent intent = new Intent();
            intent.setAction("com.ixtefen.gas.intent.GAME_SHARE");
            intent.putExtra("com.ixtefen.msdk.share.MediaTagName", input.getMediaTag());
            intent.putExtra("com.ixtefen.msdk.share.Title", input.getTitle());
            // Text shares send an empty Url extra, while the URL plugin fills this key from its
            // input.
            intent.putExtra("com.ixtefen.msdk.share.Url", "");
            intent.putExtra("com.ixtefen.msdk.share.OpenId", GGLoginSession.getCurrentSession().getOpenId());
            intent.putExtra("com.ixtefen.msdk.share.Description", input.getDesc());
            intent.putExtra("com.ixtefen.msdk.share.ItemType", 0);
            intent.putExtra("com.ixtefen.msdk.share.ShareTo", input.getScene());
            // The thumbnail travels under the same ImgData and ImgDataLength keys the photo plugin
            // uses for its full image, but without that plugin's 693600-byte limit.
            intent.putExtra("com.ixtefen.msdk.share.ImgData", input.getThumbData());
            intent.putExtra("com.ixtefen.msdk.share.ImgDataLength", input.getThumDataLength());
            intent.putExtra("com.ixtefen.msdk.share.GameId", input.getGameId());
            intent.putExtra("com.ixtefen.msdk.share.AutoAuth", false);
            intent.putExtra("com.ixtefen.msdk.share.SDKVer", GGPlatform.GGGetSDKVersion());
            intent.putExtra("com.ixtefen.msdk.share.SDKEnv", SDKConstants.getEnvironment().toString());
            Intent shareIntent = Intent.createChooser(intent, "");
            // Android returns this launch's outcome with the same request code, and it is then
            // reported through onActivityResult.
            activity.startActivityForResult(shareIntent, getRequestCode());
        }
    }

    @Override
    public boolean onActivityResult(Activity activity, int resultCode, Intent data) {

        PluginResult result = new PluginResult();
        // Any result code other than RESULT_OK, including cancellation, is reported as -1; flag is
        // not set here, unlike in the URL plugin.
        result.status = resultCode == Activity.RESULT_OK ? 0 : -1;
        result.source = getId();
        GGPluginManager.getInstance().publishResult(result, activity, getId());

        return true;
    }

}
