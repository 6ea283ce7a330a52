/*
 * Runs when the AV SDK reports that the camera enable call has finished, then starts the capture
 * chain: ImageUriCallable builds a URI on a background thread, and ImageCaptureCallback launches
 * the capture intent on the UI thread.
 */
package com.ixtefen.android.tencent.activity;

import android.content.Intent;
import android.provider.MediaStore;

import com.tencent.av.sdk.AVVideoCtrl;

import bolts.Task;

class CameraEnableCallback extends AVVideoCtrl.EnableCameraCompleteCallback {

    final ImagePickerListener imagePicker;

    CameraEnableCallback(ImagePickerListener i) {
        super();
        imagePicker = i;
    }

    @Override
    protected void onComplete(boolean enabled, int errorcode) {
        final Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The chain runs only if some installed app handles ACTION_IMAGE_CAPTURE; otherwise
        // nothing happens.
        if (takePictureIntent.resolveActivity(imagePicker.activity.getPackageManager()) != null) {
            Task.callInBackground(new ImageUriCallable(this))
                    .continueWith(new ImageCaptureCallback(this, takePictureIntent), Task.UI_THREAD_EXECUTOR);
        }
    }
}
