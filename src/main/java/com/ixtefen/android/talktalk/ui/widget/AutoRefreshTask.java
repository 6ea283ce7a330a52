/*
 * Runs on the layout's main-thread handler: checks the visible tab for empty or stale data, then
 * schedules itself again.
 */
package com.ixtefen.android.talktalk.ui.widget;

class AutoRefreshTask implements Runnable {
    final ChannelPageLayout owner;

    AutoRefreshTask(ChannelPageLayout owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.refreshStaleChannels();
        // Removing any pending copy first keeps a single cycle queued even if startAutoRefresh
        // posted it twice.
        owner.handler.removeCallbacks(owner.autoRefreshTask);
        owner.handler.postDelayed(owner.autoRefreshTask, ChannelPageLayout.AUTO_REFRESH_DELAY_MS);
    }
}
