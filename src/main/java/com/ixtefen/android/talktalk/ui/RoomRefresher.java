package com.ixtefen.android.talktalk.ui;

/**
 * Runnable that calls finishToHome on the activity when run.
 */
class RoomRefresher implements Runnable {
    final LaunchActivity activity;

    RoomRefresher(LaunchActivity paramLaunchActivity) {
        this.activity = paramLaunchActivity;
    }

    @Override
    public void run() {
        this.activity.finishToHome();
    }
}
