/*
 * Handles a tap on a search result. It hides the keyboard, blocks touches on the search screen,
 * shows the progress bar, and then opens the channel's live screen. Synthetic channels first look
 * up their endpoint through EndpointCallable and EndpointResolvedCallback, which unlock the screen
 * afterwards. Other channels open at once with the endpoint already on the item, and the screen is
 * unlocked immediately.
 */
package com.ixtefen.android.talktalk.ui;

import bolts.Task;
import android.view.View;
import android.view.WindowManager;

import com.ixtefen.android.talktalk.plugin.data.ChannelItem;
import com.ixtefen.android.talktalk.widget.KeyboardUtil;
import com.ixtefen.android.tencent.activity.TencentLiveShowActivity_;

class ResultClickListener implements View.OnClickListener {
    final SearchActivity.ResultViewHolder holder;
    final ChannelItem channel;

    ResultClickListener(SearchActivity.ResultViewHolder holder, ChannelItem channel) {
        this.holder = holder;
        this.channel = channel;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtil.hide(holder.context);
        // FLAG_NOT_TOUCHABLE stops further taps, including a second result tap, while a lookup is
        // pending.
        holder.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        holder.activity.progressBar.setVisibility(View.VISIBLE);
        if (channel.isSynthetic()) {
            // The lookup runs on the background executor, and the callback runs on the UI thread
            // because it starts activities and changes views.
            Task.call(new EndpointCallable(this), Task.BACKGROUND_EXECUTOR).
                    continueWith(new EndpointResolvedCallback(this), Task.UI_THREAD_EXECUTOR);
        } else {
            // On this path the Tencent ids and endpoint come straight from the item, whereas the
            // synthetic path takes them from the resolved sub-channel.
            if (channel.hasTencentInfo()) {
                TencentLiveShowActivity_.intentBuilder(holder.context)
                    .channelId(channel.getId())
                    .groupId(channel.getTencentGroupId())
                    .roomId(channel.getTencentRoomId())
                    .coverUrl(channel.getCoverUrl())
                    .host(channel.getEndpoint().getHost())
                    .port(channel.getEndpoint().getPort())
                    .singerName(channel.getSingerName())
                    .start();
            } else {
                PcShowActivity_.intentBuilder(holder.context)
                    .channelId(channel.getId())
                    .subChannelId(channel.getSubChannelId())
                    .host(channel.getEndpoint().getHost())
                    .port(channel.getEndpoint().getPort())
                    .coverUrl(channel.getCoverUrl())
                    .title(channel.getTitle())
                    .singerId(channel.getSingerId())
                    .start();
            }
            // Nothing asynchronous ran on this path, so the lock set above is lifted right away.
            holder.activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            holder.activity.progressBar.setVisibility(View.INVISIBLE);
        }
    }

}
