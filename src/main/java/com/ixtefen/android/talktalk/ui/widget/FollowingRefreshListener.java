package com.ixtefen.android.talktalk.ui.widget;

import android.support.v4.widget.SwipeRefreshLayout;

class FollowingRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ChannelPageLayout owner;

    FollowingRefreshListener(ChannelPageLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        // A pull forces the load past the isRefreshing() check and hides the reminder first.
        owner.hideReminder();
        owner.loadFollowingChannels(true);
    }
}
