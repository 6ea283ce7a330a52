package com.ixtefen.android.talktalk.ui;

import android.view.View;

/**
 * Action of the illegal-copy snackbar: the app does not go on, the launcher closes.
 */
class IllegalCopyClickListener implements View.OnClickListener {
    final LaunchActivity activity;

    IllegalCopyClickListener(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
