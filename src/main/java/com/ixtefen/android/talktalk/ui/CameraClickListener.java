/*
 * Click handler that forwards a tap to openCamera() on the held ChooseCoverPhotoActivity_, which
 * is fixed at construction.
 */
package com.ixtefen.android.talktalk.ui;

import android.view.View;

class CameraClickListener implements View.OnClickListener {
    final ChooseCoverPhotoActivity_ activity;

    CameraClickListener(ChooseCoverPhotoActivity_ chooseCoverPhotoActivity_) {
        this.activity = chooseCoverPhotoActivity_;
    }

    @Override
    public void onClick(View v) {
        activity.openCamera();
    }
}
