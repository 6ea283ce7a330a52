/*
 * Asks the server for permission to broadcast video once the DJ has joined a channel. It starts
 * the live stream through the service's AvStreamManager and folds the returned live URLs and
 * channel id into a JSON string. That string is wrapped, with codec, room title and icon data,
 * into a RequestVideoBroadcastPermission, and the server's reply is returned. DjStreamingService
 * runs it in the background, and PermissionResponseHandler consumes the result on the UI thread.
 */
package com.ixtefen.android.talktalk.service;

import android.util.Pair;

import com.logging.core.Logger;
import com.ixtefen.android.talktalk.plugin.jobs.misc.VideoBroadcastPermissionJob;
import com.ixtefen.android.talktalk.protocol.AudioVideoSyncInfo;
import com.ixtefen.android.talktalk.protocol.MobileShowInfo;
import com.ixtefen.android.talktalk.protocol.RequestVideoBroadcastPermission;
import com.ixtefen.android.talktalk.protocol.RequestVideoBroadcastPermissionResponse;
import com.ixtefen.android.talktalk.protocol.VideoBroadCastType;
import com.ixtefen.android.talktalk.protocol.VideoBroadcastInfo;
import com.ixtefen.android.talktalk.protocol.VideoCodec;
import com.tencent.av.TIMAvManager;

import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

class BroadcastPermissionTask implements Callable<RequestVideoBroadcastPermissionResponse> {

    /**
     * Read for avStreamManager, userProfile, the video size and the room fields; roomId, roomTitle
     * and roomIcon come from DjStreamingService.onBind.
     */
    final DjStreamingService service;

    BroadcastPermissionTask(DjStreamingService service) {
        this.service = service;
    }

    @Override
    public RequestVideoBroadcastPermissionResponse call() throws InterruptedException, JSONException {
        return requestBroadcastPermission();
    }

    public RequestVideoBroadcastPermissionResponse requestBroadcastPermission() throws InterruptedException, JSONException {
        // The pair's first element is read as a list of TIMAvManager.LiveUrl, and its second is
        // sent unchanged under "tencent_channel_id".
        Pair pair = service.avStreamManager.startBroadcast(service.userProfile.getUid());

        StringBuffer urlData = new StringBuffer();
        List liveUrls = (List) pair.first;
        if (liveUrls != null && liveUrls.size() > 0) {
            // URLs are joined with commas and no trailing separator, so urls a and b give "a,b"; a
            // null or empty list leaves urlData with nothing appended.
            for (int i = 0; i < liveUrls.size(); i++) {
                TIMAvManager.LiveUrl url = (TIMAvManager.LiveUrl) liveUrls.get(i);
                Logger.debug("streaming-service live show broadcast %s", url.getUrl());
                urlData.append(url.getUrl());
                if (i < liveUrls.size() - 1) {
                    urlData.append(",");
                }
            }
        }

        AudioVideoSyncInfo syncInfo = new AudioVideoSyncInfo(0, 0L);
        VideoCodec videoCodec = new VideoCodec(service.videoWidth, service.videoHeight, 0, 800, 25);
        VideoBroadcastInfo.Builder broadcastInfoBuilder = new VideoBroadcastInfo.Builder();
        broadcastInfoBuilder.UserId = service.userProfile.getUid();
        broadcastInfoBuilder.SyncInfo = syncInfo;
        broadcastInfoBuilder.Type = VideoBroadCastType.VIDEO_TYPE_UNKNOWN;
        broadcastInfoBuilder.CodecInfo = videoCodec;
        broadcastInfoBuilder.Inverted = false;
        broadcastInfoBuilder.RotationDegree = 0;
        broadcastInfoBuilder.TencentGroupId = service.userProfile.getChatId();
        broadcastInfoBuilder.TencentRoomId = service.roomId;

        JSONObject extra = new JSONObject();
        extra.put("tencent_url", urlData.toString());
        // If put throws JSONException, the exception escapes call() and faults the bolts task; the
        // continuation then gets a null result and treats the join as failed.
        extra.put("tencent_channel_id", pair.second);

        VideoBroadcastInfo videoBroadcastInfo = broadcastInfoBuilder.TencentData(extra.toString()).build();

        MobileShowInfo mobileShowInfo = (new MobileShowInfo.Builder())
                .Title(service.roomTitle)
                .IconUrl(service.roomIcon)
                .build();
        RequestVideoBroadcastPermission request = new RequestVideoBroadcastPermission(1, videoBroadcastInfo, mobileShowInfo);
        return new VideoBroadcastPermissionJob(request).getResponse();

    }
}
