package com.ixtefen.android.talktalk.plugin;

/**
 * Posted from setupPlayerUi 5000 ms later; singerId -1 means none came with the launch data.
 */
class JoinTimeoutTask implements  Runnable {
    final WatchStreamingActivity activity;

    JoinTimeoutTask(WatchStreamingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.singerId == -1 ) {
            // No singer came with the launch data: play whoever holds the mic by now.
            if (activity.streamService != null && activity.streamService.getCurrentParticipant() != null) {
                activity.singerId = activity.streamService.getCurrentParticipant().userId;
                activity.streamService.setVolume(activity.singerId);
            }
        }
    }
}
