/*
 * Crop-view completion callback that hides the progress bar and closes the crop activity. SUCCESS
 * finishes with RESULT_OK; every other result, including null, finishes with RESULT_CANCELED.
 */
package com.ixtefen.android.talktalk.ui;

import android.app.Activity;
import android.view.View;

import com.ixtefen.cropimage.library.CropImageView;

class CropResultCallback implements CropImageView.CropCallback {
    final CropPhotoActivity activity;

    CropResultCallback(CropPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCropResult(CropImageView.CropResult result) {
        activity.cropProgressBar.setVisibility(View.INVISIBLE);
        if (result == CropImageView.CropResult.SUCCESS) {
            activity.finishWithResult(Activity.RESULT_OK);
        } else {
            activity.finishWithResult(Activity.RESULT_CANCELED);
        }
    }
}
