/*
 * Click handler that starts cropping by calling startCrop() on the held CropCoverPhotoActivity_,
 * which is fixed at construction.
 */
package com.ixtefen.android.talktalk.ui;

import android.view.View;

class CropConfirmListener implements View.OnClickListener {
    final CropCoverPhotoActivity_ activity;

    CropConfirmListener(CropCoverPhotoActivity_ cropCoverPhotoActivity_) {
        this.activity = cropCoverPhotoActivity_;
    }

    @Override
    public void onClick(View v) {
        activity.startCrop();
    }
}
