package com.ixtefen.android.talktalk.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Button of the forced-update dialog: opens the update URL (store page or APK).
 */
class UpdateClickListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;
    final String url;

    UpdateClickListener(LoginActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
