/*
 * Posted to the following swipe layout by loadFollowingChannels, so its spinner starts on that
 * view's queue.
 */
package com.ixtefen.android.talktalk.ui.widget;

class FollowingRefreshTask implements Runnable {
    final ChannelPageLayout owner;

    FollowingRefreshTask(ChannelPageLayout owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.pageFollowing.setRefreshing(true);
    }
}
