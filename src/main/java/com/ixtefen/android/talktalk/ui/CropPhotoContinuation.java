/*
 * Continuation that acts on the result of an Exception-returning copy step. A non-null exception
 * is logged and the owner finishes with RESULT_CANCELED. Null starts the crop-cover activity,
 * using the paths of the owner's temp and cropped Uris as source and output.
 */
package com.ixtefen.android.talktalk.ui;

import bolts.Continuation;
import bolts.Task;
import android.app.Activity;
import com.logging.core.Logger;

class CropPhotoContinuation implements Continuation<Exception, Void> {
    final PhotoChooserActivity owner;
    final Activity activity;

    CropPhotoContinuation(PhotoChooserActivity owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public Void then(Task<Exception> task) {
        if (task.getResult() != null) {
            Logger.error(task.getResult());
            owner.setResult(Activity.RESULT_CANCELED);
            owner.finish();
        } else {
            // Started for result with request code 4, so the result returns to whichever activity
            // was passed in, and that activity must handle code 4.
            CropCoverPhotoActivity_.createIntentBuilder(activity)
                    .sourcePath(owner.tempCoverUri.getPath())
                    .outputPath(owner.croppedCoverUri.getPath())
                    .startForResult(4);
        }
        return null;
    }
}
