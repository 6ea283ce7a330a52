/*
 * Runnable that switches the live show activity back to info mode when run.
 */
package com.ixtefen.android.talktalk.plugin;

class RefreshTask implements Runnable {
    final PcLiveShowActivity activity;

    RefreshTask(PcLiveShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showInfoMode();
    }

}
