/*
 * Runnable that shows the activity's progress popup centered over the window's decor view and then
 * starts its countdown.
 */
package com.ixtefen.android.tencent.activity;

import android.view.Gravity;

class ShowPopupRunnable implements Runnable {

    final BroadcastActivity activity;

    ShowPopupRunnable(BroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressDialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        activity.progressDialog.startCountdown();
    }
}
