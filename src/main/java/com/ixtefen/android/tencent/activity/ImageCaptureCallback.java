/*
 * Continuation that runs after the image URI task. It stores the URI in the capture intent as
 * EXTRA_OUTPUT and then starts the camera app.
 */
package com.ixtefen.android.tencent.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import bolts.Continuation;
import bolts.Task;

class ImageCaptureCallback implements Continuation<Uri, Void> {

    final CameraEnableCallback callback;
    final Intent intent;

    ImageCaptureCallback(CameraEnableCallback callback, Intent intent) {
        this.callback = callback;
        this.intent = intent;
    }

    @Override
    public Void then(Task<Uri> task) throws Exception {
        // The capture is dropped without notice if the task faulted or the URI is null, which
        // happens when there is no titleBar.
        if (task.isCompleted() && !task.isFaulted() && task.getResult() != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, task.getResult());
            // request code 2: cover taken with the camera
            callback.imagePicker.activity.startActivityForResult(intent, 2);
        }
        // Void carries no value, so null is the only possible return.
        return null;
    }
}
