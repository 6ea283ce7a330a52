/*
 * Posted to the discovery swipe layout by loadDiscoveryChannels, so its spinner starts on that
 * view's queue.
 */
package com.ixtefen.android.talktalk.ui.widget;

class DiscoveryRefreshTask implements Runnable {
    final ChannelPageLayout owner;

    DiscoveryRefreshTask(ChannelPageLayout owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.pageDiscovery.setRefreshing(true);
    }
}
