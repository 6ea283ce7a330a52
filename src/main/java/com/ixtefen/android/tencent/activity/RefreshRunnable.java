/*
 * Runnable that resets the activity's pager adapter each time it runs.
 */
package com.ixtefen.android.tencent.activity;

class RefreshRunnable implements Runnable {

    final BroadcastActivity activity;

    RefreshRunnable(BroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pagerAdapter.reset();
    }
}
