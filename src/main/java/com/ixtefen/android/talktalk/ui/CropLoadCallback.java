/*
 * Crop-view load callback that shows the activity's crop container once a bitmap loads. If loading
 * fails, it shows a cannot-load message anchored to the crop view.
 */
package com.ixtefen.android.talktalk.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.util.ToastUtil;
import com.ixtefen.cropimage.library.CropImageView;

class CropLoadCallback implements CropImageView.LoadCallback {
    final CropPhotoActivity activity;

    CropLoadCallback(CropPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        // The loaded bitmap is not used here; only the container's visibility changes.
        activity.cropContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadFailed() {
        ToastUtil.showMessage(activity.cropImageView, R.string.tt_cannot_load_image);
    }
}
