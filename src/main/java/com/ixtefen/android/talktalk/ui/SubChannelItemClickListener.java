/*
 * Forwards a click on a sub-channel row to onChannelSelected with that row's channel, so channel
 * and sub-channel clicks reach the same callback; with no listener set, nothing is called.
 */
package com.ixtefen.android.talktalk.ui;

import android.view.View;

import com.ixtefen.android.talktalk.plugin.data.ChannelItem;

class SubChannelItemClickListener implements View.OnClickListener {
    final ChannelAdapter adapter;
    final ChannelItem channelItem;

    SubChannelItemClickListener(ChannelAdapter adapter, ChannelItem channelItem) {
        this.adapter = adapter;
        this.channelItem = channelItem;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onChannelSelected(this.channelItem);
        }
    }
}
