/*
 * Shares a text item, item type 0, by sending a share intent through a chooser. The intent carries
 * the title, description, a thumbnail and its length, an empty URL, the current session's open id,
 * scene, game id and SDK details. Unlike the URL share, there is no install check, so the intent
 * is always sent. The outcome comes back through onActivityResult and is published as status 0 for
 * RESULT_OK, -1 otherwise.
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

public class ZalsabexTextSharePlugin extends GGPlugin<GGTextShare, PluginResult> {
    @Override
    public String getId() {
        return "zalsabex.share.text";
    }

    @Override
    public Integer getRequestCode() {
        return SDKConstants.PLUGIN_REQUEST_CODES.ZALSABEX_SHARE_TEXT;
    }

    @Override
    protected void executeAction(Activity activity, GGTextShare input) {
        Intent intent = new Intent();
        intent.setAction("com.zalsabex.intent.GAME_SHARE");
        intent.putExtra("com.ixtefen.msdk.share.MediaTagName", input.getMediaTag());
        intent.putExtra("com.ixtefen.msdk.share.Title", input.getTitle());
        // The URL extra is always an empty string for text shares.
        intent.putExtra("com.ixtefen.msdk.share.Url", "");
        // A current login session is required, since getOpenId is called on it directly.
        intent.putExtra("com.ixtefen.msdk.share.OpenId", GGLoginSession.getCurrentSession().getOpenId());
        intent.putExtra("com.ixtefen.msdk.share.Description", input.getDesc());
        intent.putExtra("com.ixtefen.msdk.share.ItemType", 0);
        intent.putExtra("com.ixtefen.msdk.share.ShareTo", input.getScene());
        // The thumbnail goes under the image-data keys, with its length taken from
        // getThumDataLength rather than computed here.
        intent.putExtra("com.ixtefen.msdk.share.ImgData", input.getThumbData());
        intent.putExtra("com.ixtefen.msdk.share.ImgDataLength", input.getThumDataLength());
        intent.putExtra("com.ixtefen.msdk.share.GameId", input.getGameId());
        intent.putExtra("com.ixtefen.msdk.share.AutoAuth", false);
        intent.putExtra("com.ixtefen.msdk.share.SDKVer", GGPlatform.GGGetSDKVersion());
        intent.putExtra("com.ixtefen.msdk.share.SDKEnv", SDKConstants.getEnvironment().toString());


        // Started with this plugin's request code so the chooser's reply can be matched to it.
        activity.startActivityForResult(Intent.createChooser(intent, ""), getRequestCode());
    }

    @Override
    public boolean onActivityResult(Activity activity, int resultCode, Intent data) {
        PluginResult result = new PluginResult();
        // Any result other than RESULT_OK, including a dismissed chooser, yields status -1.
        result.status = resultCode == Activity.RESULT_OK ? 0 : -1;
        result.source = getId();
        GGPluginManager.getInstance().publishResult(result, activity, getId());
        return true;
    }
}
