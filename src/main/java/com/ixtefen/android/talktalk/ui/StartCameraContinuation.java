/*
 * Continuation that takes the Uri created for a new photo and stores it as the activity's
 * photoUri. It then launches the held camera intent with that Uri as the output extra, using
 * request code 2.
 */
package com.ixtefen.android.talktalk.ui;

import bolts.Continuation;
import bolts.Task;
import android.content.Intent;
import android.net.Uri;

class StartCameraContinuation implements Continuation<Uri, Void> {
    final PhotoChooserActivity activity;
    final Intent intent;

    StartCameraContinuation(PhotoChooserActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public Void then(Task<Uri> task) {
        // A faulted Uri task launches nothing, so the camera only starts after the file step
        // succeeded.
        if (task.isCompleted() && !task.isFaulted()) {
            activity.photoUri = task.getResult();
            this.intent.putExtra("output", this.activity.photoUri);
            this.activity.startActivityForResult(this.intent, 2);
        }
        return null;
    }
}
