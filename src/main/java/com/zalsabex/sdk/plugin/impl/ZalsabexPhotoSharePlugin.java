/*
 * Shares raw image bytes by sending a share intent, through a chooser, with item type 1, the media
 * tag, open id, scene, message extension, image length, game id and SDK details. Images over the
 * size limit are rejected at once with status -1 and a message, and no activity starts. There is
 * no install check before sending. The chooser's outcome comes back through onActivityResult,
 * which publishes status 0 for RESULT_OK and -1 otherwise.
 */
package com.zalsabex.sdk.plugin.impl;

import android.app.Activity;
import android.content.Intent;

import com.zalsabex.sdk.GGLoginSession;
import com.zalsabex.sdk.GGPhotoShare;
import com.zalsabex.sdk.GGPlatform;
import com.zalsabex.sdk.SDKConstants;
import com.zalsabex.sdk.plugin.GGPlugin;
import com.zalsabex.sdk.plugin.GGPluginManager;
import com.zalsabex.sdk.plugin.PluginResult;

public class ZalsabexPhotoSharePlugin extends GGPlugin<GGPhotoShare, PluginResult> {
    @Override
    public String getId() {
        return "zalsabex.share.photo";
    }

    @Override
    public Integer getRequestCode() {
        return SDKConstants.PLUGIN_REQUEST_CODES.ZALSABEX_SHARE_PHOTO;
    }

    @Override
    protected void executeAction(Activity activity, GGPhotoShare input) {
        // Created before the size check but only used in the accepted branch.
        Intent intent = new Intent();
        // The check is strictly greater than, so an array of exactly 693600 bytes is accepted;
        // getImgData must return a non-null array.
        if (input.getImgData().length > 693600) {
            PluginResult result = new PluginResult();
            result.status = -1;
            result.message = "Failed to Send. Image Size Too Big. Max size is 693600 Bytes";
            result.source = getId();
            GGPluginManager.getInstance().publishResult(result, activity, getId());
        } else {
            intent.putExtra("com.ixtefen.msdk.share.ImgData", input.getImgData());
            intent.setAction("com.zalsabex.intent.GAME_SHARE");
            intent.putExtra("com.ixtefen.msdk.share.MediaTagName", input.getMediaTag());
            intent.putExtra("com.ixtefen.msdk.share.ItemType", 1);
            intent.putExtra("com.ixtefen.msdk.share.OpenId", GGLoginSession.getCurrentSession().getOpenId());
            intent.putExtra("com.ixtefen.msdk.share.ShareTo", input.getScene());
            intent.putExtra("com.ixtefen.msdk.share.MessageExt", input.getMessageAction());
            // The length is sent from input.getImgDataLength(), not computed from the array here.
            intent.putExtra("com.ixtefen.msdk.share.ImgDataLength", input.getImgDataLength());
            intent.putExtra("com.ixtefen.msdk.share.GameId", input.getGameId());
            intent.putExtra("com.ixtefen.msdk.share.AutoAuth", false);
            intent.putExtra("com.ixtefen.msdk.share.SDKVer", GGPlatform.GGGetSDKVersion());
            intent.putExtra("com.ixtefen.msdk.share.SDKEnv", SDKConstants.getEnvironment().toString());

            // Started with this plugin's request code so the reply can be matched to it.
            activity.startActivityForResult(Intent.createChooser(intent, ""), getRequestCode());
        }
    }

    @Override
    public boolean onActivityResult(Activity activity, int resultCode, Intent data) {
        PluginResult result = new PluginResult();
        // Only status is set: 0 for RESULT_OK, -1 for anything else; flag and message keep their
        // PluginResult defaults.
        result.status = resultCode == Activity.RESULT_OK ? 0 : -1;
        result.source = getId();
        GGPluginManager.getInstance().publishResult(result, activity, getId());
        return true;
    }
}
