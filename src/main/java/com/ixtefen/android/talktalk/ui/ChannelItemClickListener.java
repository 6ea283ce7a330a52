/*
 * Forwards a click on a channel row to the adapter's current listener, passing the channel bound
 * to that row.
 */
package com.ixtefen.android.talktalk.ui;

import android.view.View;

import com.ixtefen.android.talktalk.plugin.data.ChannelItem;

class ChannelItemClickListener implements View.OnClickListener {
    final ChannelAdapter adapter;
    final ChannelItem channelItem;

    ChannelItemClickListener(ChannelAdapter adapter, ChannelItem channelItem) {
        this.adapter = adapter;
        this.channelItem = channelItem;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time, so with none set the click is ignored.
        if (this.adapter.listener != null) {
            this.adapter.listener.onChannelSelected(this.channelItem);
        }
    }
}
