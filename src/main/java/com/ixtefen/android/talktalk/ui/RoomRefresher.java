/*
 * A Runnable that calls finishToHome on the given launch activity when run.
 */
package com.ixtefen.android.talktalk.ui;

class RoomRefresher implements Runnable {
    final LaunchActivity activity;

    RoomRefresher(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.finishToHome();
    }
}
