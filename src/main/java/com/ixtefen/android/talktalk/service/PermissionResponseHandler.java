/*
 * Bolts continuation that handles the broadcast permission reply on the UI thread. A null result,
 * from a failed task or a null reply, ends the join through onJoinFailed, and a refusal is only
 * logged. An approval may trigger the automatic Facebook share and posts any announcement as a
 * room tip.
 */
package com.ixtefen.android.talktalk.service;

import bolts.Continuation;
import bolts.Task;

import android.net.Uri;
import android.text.TextUtils;

import com.logging.core.Logger;
import com.facebook.share.ShareApi;
import com.facebook.share.model.ShareLinkContent;
import com.ixtefen.android.talktalk.application.AppConstants;
import com.ixtefen.android.talktalk.plugin.service.ChannelService;
import com.ixtefen.android.talktalk.protocol.RequestVideoBroadcastPermissionResponse;

import java.util.Locale;

class PermissionResponseHandler implements Continuation<RequestVideoBroadcastPermissionResponse, Void> {

    final DjStreamingService service;

    PermissionResponseHandler(DjStreamingService service) {
        this.service = service;
    }

    @Override
    public Void then(Task<RequestVideoBroadcastPermissionResponse> task) {
        RequestVideoBroadcastPermissionResponse permissionResponse = task.getResult();
        if (permissionResponse != null && permissionResponse.Approved) {

            Logger.info("streaming-service approved!");
            if(service.facebookShareInfo == null){
                Logger.error("FacebookShareInfo is null");
            }else{
                // A new session means more than 600,000 ms (ten minutes) have passed since the
                // last saved share; a share stamped 5 minutes ago gives false, so sharing is
                // skipped.
                boolean isNewSession = System.currentTimeMillis() - service.facebookShareInfo.timestamp > 10 * 60 * 1000L;
                if (service.facebookShareInfo.autoShare
                        && isNewSession
                        && !service.hasShared) {
                    // The link uses the same join URL format as LocalBinder.getStreamUri, and
                    // FacebookShareCallback stamps and saves the share info on success.
                    ShareApi.share(new ShareLinkContent.Builder()
                                    .setContentTitle(service.roomTitle)
                                    .setImageUrl(Uri.parse(service.roomIcon))
                                    .setContentUrl(Uri.parse(String.format(Locale.ENGLISH, AppConstants.joinUrlFormat, service.channelId, service.subChannelId)))
                                    .build()
                            , new FacebookShareCallback(this));

                } else {
                    Logger.error("streaming-service skip facebook share auto %b , can share %b , shared %b", service.facebookShareInfo.autoShare, isNewSession, service.hasShared);
                    // This skip path saves the info without changing its timestamp.
                    service.streamStore.saveFacebookShare(service.userProfile.getUid(), service.facebookShareInfo);
                }
            }

            if (!TextUtils.isEmpty(permissionResponse.Announcement)) {
                // The announcement is prefixed with htmlPrefix before it is posted.
                service.eventBus.postEvent(ChannelService.RoomTipEvent.toEvent(AppConstants.htmlPrefix + permissionResponse.Announcement));
            }

        } else if (task.getResult() != null) {
            Logger.error("streaming-service fail to get approval");
        } else {
            service.onJoinFailed();
        }
        return null;
    }
}
