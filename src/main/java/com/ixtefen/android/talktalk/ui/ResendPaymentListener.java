/*
 * Retry action for a failed payment sync. It queues a new SyncTopupTask for the activity's last
 * processed transaction on the background job bus and shows the progress bar while it runs.
 */
package com.ixtefen.android.talktalk.ui;

import android.view.View;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.task.SyncTopupTask;
import com.ixtefen.android.talktalk.util.ToastUtil;

class ResendPaymentListener implements View.OnClickListener {
    final TopupActivity activity;

    ResendPaymentListener(TopupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // lastTransaction stays null if no payment was processed or restored from saved state, so
        // an internal-error toast is shown instead of a resend.
        if (activity.lastTransaction != null) {
            activity.progressBar.show();
            SyncTopupTask syncTask = new SyncTopupTask(activity.lastTransaction);
            activity.bus.addJobInBackground(syncTask);
        } else {
            ToastUtil.showToast(activity, activity.getString(R.string.tt_internal_error_please_restart));
        }
    }
}
