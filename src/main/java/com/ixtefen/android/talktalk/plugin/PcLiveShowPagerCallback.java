/*
 * Maps the pager adapter's singing commands onto PcLiveShowActivity. Stop shows the pause tip and
 * arms the refresh timer, pause hides the loader and cancels that timer, and start switches to
 * info mode.
 */
package com.ixtefen.android.talktalk.plugin;

import android.view.View;

class PcLiveShowPagerCallback implements LiveShowPagerAdapter.RoomCommandListener {

    final PcLiveShowActivity activity;

    PcLiveShowPagerCallback(PcLiveShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStopSinging() {
        activity.showPauseTip();
    }

    @Override
    public void onPauseSinging() {
        if(activity.loadingView.getVisibility() == View.VISIBLE) {
            activity.loadingView.hide();
        }
        activity.handler.removeCallbacks(activity.timeoutTask);
    }

    @Override
    public void onStartSinging() {
        activity.showInfoMode();
    }

}
