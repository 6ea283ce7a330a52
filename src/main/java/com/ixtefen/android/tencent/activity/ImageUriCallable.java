/*
 * Runs on a background thread to get the URI the camera should write to, asking the activity's
 * title bar to create it.
 */
package com.ixtefen.android.tencent.activity;

import android.net.Uri;

import java.util.concurrent.Callable;

class ImageUriCallable implements Callable<Uri> {

    final CameraEnableCallback callback;

    ImageUriCallable(CameraEnableCallback callback) {
        this.callback = callback;
    }

    @Override
    public Uri call() throws Exception {
        // With no title bar it returns null, and ImageCaptureCallback then skips the capture.
        if (callback.imagePicker.activity.titleBar != null) {
            return callback.imagePicker.activity.titleBar.createImageUri();
        } else {
            return null;
        }
    }
}
