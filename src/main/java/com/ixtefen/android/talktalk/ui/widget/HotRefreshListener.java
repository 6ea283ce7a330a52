package com.ixtefen.android.talktalk.ui.widget;

import android.support.v4.widget.SwipeRefreshLayout;

class HotRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ChannelPageLayout owner;

    HotRefreshListener(ChannelPageLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        // A pull forces the load past the isRefreshing() check; the reminder hides first.
        owner.hideReminder();
        owner.loadHotChannels(true);
    }
}
