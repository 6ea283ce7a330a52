/*
 * Shares a URL by sending a share intent, through a chooser, that carries the media tag, URL,
 * current session's open id, scene, game id and SDK version and environment, with item type 2. If
 * the platform check fails, APP_NOT_INSTALLED is published at once and no activity starts.
 * Otherwise the chooser's outcome returns through onActivityResult, which turns it into a 0 or -1
 * result and publishes it.
 */
package com.zalsabex.sdk.plugin.impl;

import android.app.Activity;
import android.content.Intent;

import com.zalsabex.sdk.GGLoginSession;
import com.zalsabex.sdk.GGPlatform;
import com.zalsabex.sdk.GGTextShare;
import com.zalsabex.sdk.SDKConstants;
import com.zalsabex.sdk.plugin.GGPlugin;
import com.zalsabex.sdk.plugin.GGPluginManager;
import com.zalsabex.sdk.plugin.PluginResult;
import com.ixtefen.pay.android.ErrorCode;

public class ZalsaBexUrlSharePlugin extends GGPlugin<GGTextShare, PluginResult> {


    @Override
    public String getId() {
        return "zalsabex.share.url";
    }

    @Override
    public Integer getRequestCode() {
        return SDKConstants.PLUGIN_REQUEST_CODES.ZALSABEX_SHARE_URL;
    }

    @Override
    protected void executeAction(Activity activity, GGTextShare input) {

        // The intent is sent only when GGIsPlatformInstalled with argument 2 passes; otherwise no
        // onActivityResult follows.
        if (GGPlatform.GGIsPlatformInstalled(activity, 2)) {
            Intent intent = new Intent();
            intent.setAction("com.zalsabex.intent.GAME_SHARE");
            intent.putExtra("com.ixtefen.msdk.share.MediaTagName", input.getMediaTag());
            intent.putExtra("com.ixtefen.msdk.share.Url", input.getUrl());
            // A current login session is required, since getOpenId is called on it directly.
            intent.putExtra("com.ixtefen.msdk.share.OpenId", GGLoginSession.getCurrentSession().getOpenId());
            intent.putExtra("com.ixtefen.msdk.share.ItemType", 2);
            intent.putExtra("com.ixtefen.msdk.share.ShareTo", input.getScene());
            intent.putExtra("com.ixtefen.msdk.share.GameId", input.getGameId());
            intent.putExtra("com.ixtefen.msdk.share.AutoAuth", false);
            intent.putExtra("com.ixtefen.msdk.share.SDKVer", GGPlatform.GGGetSDKVersion());
            intent.putExtra("com.ixtefen.msdk.share.SDKEnv", SDKConstants.getEnvironment().toString());

            // Started for result with this plugin's request code so the reply can be matched to
            // it.
            activity.startActivityForResult(Intent.createChooser(intent, ""), getRequestCode());
        } else {
            PluginResult result = new PluginResult();
            result.source = getId();
            // The chained assignment gives status and flag the same APP_NOT_INSTALLED code.
            result.status = result.flag = ErrorCode.APP_NOT_INSTALLED.getCode();
            GGPluginManager.getInstance().publishResult(result, activity, getId());
        }
    }

    @Override
    public boolean onActivityResult(Activity activity, int resultCode, Intent data) {

        PluginResult result = new PluginResult();
        // Any result other than RESULT_OK, such as RESULT_CANCELED when the chooser is dismissed,
        // maps to -1 in both status and flag.
        result.status = resultCode == Activity.RESULT_OK ? 0 : -1;
        result.flag = resultCode == Activity.RESULT_OK ? 0 : -1;
        result.source = getId();
        GGPluginManager.getInstance().publishResult(result, activity, getId());
        // Returning true marks the result as handled by this plugin.
        return true;
    }
}
