/*
 * Click handler that calls cancel() on the held CropCoverPhotoActivity_, which is set once at
 * construction.
 */
package com.ixtefen.android.talktalk.ui;

import android.view.View;

class CropCancelListener implements View.OnClickListener {
    final CropCoverPhotoActivity_ activity;

    CropCancelListener(CropCoverPhotoActivity_ cropCoverPhotoActivity_) {
        this.activity = cropCoverPhotoActivity_;
    }

    @Override
    public void onClick(View v) {
        activity.cancel();
    }
}
