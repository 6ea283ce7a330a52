/*
 * Runnable that hands the activity's stored pendingResult to its pendingCallback, reading both at
 * run time and doing nothing when no callback is stored.
 */
package com.ixtefen.pay.android;

class PendingResultDispatcher implements Runnable {
    final GGPayActivity activity;

    PendingResultDispatcher(GGPayActivity gGPayActivity) {
        this.activity = gGPayActivity;
    }

    @Override
    public void run() {
        if (this.activity.pendingCallback != null) {
            this.activity.pendingCallback.dispatch(this.activity.pendingResult);
        }
    }
}
