package com.ixtefen.android.talktalk.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Action of the "update available" snackbar: opens the app's store page, and the reminder is
 * snoozed so it is not shown again at once.
 */
class UpdateActionListener implements View.OnClickListener {
    final HomeActivity activity;

    UpdateActionListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.featureFlags.snoozeRemind();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.ixtefen.android.talktalk")));
        } catch (ActivityNotFoundException e) {
            // No store on the device: the latest APK is offered instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.featureFlags.getLatestApkUrl())));
        }
    }
}
