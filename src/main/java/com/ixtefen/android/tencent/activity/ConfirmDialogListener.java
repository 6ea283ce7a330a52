/*
 * Handles the confirmation that ends a broadcast. AV resources are released and the exiting flag
 * is set before the handler chooses how to finish.
 */
package com.ixtefen.android.tencent.activity;

import android.content.DialogInterface;

import com.ixtefen.android.talktalk.task.NotifyLiveShowEndJob;

class ConfirmDialogListener implements DialogInterface.OnClickListener {

    final BroadcastActivity activity;

    ConfirmDialogListener(BroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.releaseAvResources();
        activity.isExiting = true;

        // With a connected binder, a queued NotifyLiveShowEndJob reports the end while the
        // progress bar shows. Otherwise the ended state is shown at once.
        if (activity.streamingBinder != null && activity.streamingBinder.isConnected()) {
            activity.progressBar.show();
            activity.eventBus.addJob(new NotifyLiveShowEndJob());
        } else {
            // Stats are bound only when both the binder and the avatar view exist.
            if (activity.streamingBinder != null && activity.avatarView != null) {
                activity.avatarView.bindStats(activity.streamingBinder.getStreamStats());
            }
            activity.showEndedState();
        }
    }

}
