/*
 * Runs on the UI thread after EndpointCallable and decides which live screen a synthetic search
 * result opens. If the resolved sub-channel has both a Tencent room id and a group id, the Tencent
 * live screen is started. Otherwise, depending on ChannelIdValidator, either a live-ended message
 * is shown or the PC show screen is opened. Afterwards it restores touch input and hides the
 * progress bar that ResultClickListener turned on.
 */
package com.ixtefen.android.talktalk.ui;

import android.support.v4.util.Pair;
import bolts.Continuation;
import bolts.Task;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.plugin.data.Endpoint;
import com.ixtefen.android.talktalk.protocol.ChannelEndPointInfo;
import com.ixtefen.android.talktalk.util.ChannelIdValidator;
import com.ixtefen.android.talktalk.util.ToastUtil;
import com.ixtefen.android.tencent.activity.TencentLiveShowActivity_;

class EndpointResolvedCallback implements Continuation<Pair<Endpoint, ChannelEndPointInfo.SubChannelInfo>, Void> {
    final ResultClickListener listener;

    EndpointResolvedCallback(ResultClickListener listener) {
        this.listener = listener;
    }


    @Override
    public Void then(Task<Pair<Endpoint, ChannelEndPointInfo.SubChannelInfo>> task) throws Exception {
        return onEndpointResolved(task);
    }

    public Void onEndpointResolved(Task<Pair<Endpoint, ChannelEndPointInfo.SubChannelInfo>> task) {
        // A null result, meaning no matching sub-channel, skips straight to unlocking the screen
        // below.
        if (task.getResult() != null) {
            Pair<Endpoint, ChannelEndPointInfo.SubChannelInfo>  r = task.getResult();
            Endpoint subChannelEndpoint = r.first;
            ChannelEndPointInfo.SubChannelInfo info = r.second;
            // Both Tencent ids must be non-empty; if only one is present, the code falls to the
            // else branch.
            if (!TextUtils.isEmpty(info.TencentRoomId) && !TextUtils.isEmpty(info.TencentGroupId)) {
                TencentLiveShowActivity_.intentBuilder(listener.holder.context)
                        .channelId(listener.channel.getId())
                        .groupId(info.TencentGroupId)
                        .roomId(info.TencentRoomId)
                        .host(subChannelEndpoint.getHost())
                        .port(subChannelEndpoint.getPort())
                        .coverUrl(listener.channel.getCoverUrl())
                        .singerName(listener.channel.getSingerName())
                        .start();

            } else {
                // without Tencent room info, an ended channel only gets a message
                if (ChannelIdValidator.isValidId(listener.channel.getId())) {
                    ToastUtil.showToast(listener.holder.activity, listener.holder.activity.getString(R.string.tt_live_ended));
                } else {
                    // Ids the validator rejects open the PC show screen. It uses the host and port
                    // resolved for the sub-channel, not an endpoint stored on the item.
                    PcShowActivity_.intentBuilder(listener.holder.context)
                            .channelId(listener.channel.getId())
                            .subChannelId(listener.channel.getSubChannelId())
                            .host(subChannelEndpoint.getHost())
                            .port(subChannelEndpoint.getPort())
                            .coverUrl(listener.channel.getCoverUrl())
                            .title(listener.channel.getTitle())
                            .singerId(listener.channel.getSingerId())
                            .start();
                }
            }
        }
        // These lines undo the FLAG_NOT_TOUCHABLE and the visible progress bar set in
        // ResultClickListener.onClick. Without them, the search screen would stay blocked after a
        // synthetic result was tapped.
        listener.holder.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        listener.holder.activity.progressBar.setVisibility(View.INVISIBLE);
        return null;
    }
}
