/*
 * Click handler that forwards a tap to openGallery() on the held ChooseCoverPhotoActivity_, which
 * is set once at construction.
 */
package com.ixtefen.android.talktalk.ui;

import android.view.View;

class GalleryClickListener implements View.OnClickListener {
    final ChooseCoverPhotoActivity_ activity;

    GalleryClickListener(ChooseCoverPhotoActivity_ chooseCoverPhotoActivity_) {
        this.activity = chooseCoverPhotoActivity_;
    }

    @Override
    public void onClick(View v) {
        activity.openGallery();
    }
}
