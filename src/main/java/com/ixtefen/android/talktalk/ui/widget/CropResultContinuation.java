package com.ixtefen.android.talktalk.ui.widget;

import bolts.Continuation;
import bolts.Task;
import com.ixtefen.android.talktalk.ui.CropCoverPhotoActivity_;

/**
 * After the copy, opens the crop screen on the temp file (request code 4); the result comes back
 * through the activity to CoverPhotoWidget.onActivityResult.
 */
class CropResultContinuation implements Continuation<Exception, Void> {
    final CoverPhotoWidget widget;

    CropResultContinuation(CoverPhotoWidget widget) {
        this.widget = widget;
    }

    @Override
    public Void then(Task<Exception> task) {
        if (task.getResult() == null) {
            CropCoverPhotoActivity_.createIntentBuilder(widget.getContext())
                    .sourcePath(widget.tempUri.getPath())
                    .outputPath(widget.croppedUri.getPath())
                    .startForResult(4);
        }
        return null;
    }
}
