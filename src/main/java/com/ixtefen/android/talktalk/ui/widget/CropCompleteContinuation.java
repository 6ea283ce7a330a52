package com.ixtefen.android.talktalk.ui.widget;

import bolts.Continuation;
import bolts.Task;

/**
 * A saved cover is shown in the form and handed to the form's callback.
 */
class CropCompleteContinuation implements Continuation<Boolean, Void> {
    final CoverPhotoWidget widget;

    CropCompleteContinuation(CoverPhotoWidget widget) {
        this.widget = widget;
    }

    @Override
    public Void then(Task<Boolean> task) {
        if (!task.isFaulted() && Boolean.TRUE.equals(task.getResult())) {
            widget.loadAvatar(widget.coverUri);
            if (widget.callback != null) {
                widget.callback.onCoverReady(widget.coverUri);
            }
        }
        return null;
    }
}
