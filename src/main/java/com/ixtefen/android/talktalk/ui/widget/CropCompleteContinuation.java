package com.ixtefen.android.talktalk.ui.widget;

/**
 * A saved cover is shown in the form and handed to the form's callback.
 */
class CropCompleteContinuation implements bolts.Continuation<Boolean, Void> {
    final CoverPhotoWidget widget;

    CropCompleteContinuation(CoverPhotoWidget widget) {
        this.widget = widget;
    }

    @Override
    public Void then(bolts.Task<Boolean> task) {
        if (!task.isFaulted() && Boolean.TRUE.equals(task.getResult())) {
            widget.loadAvatar(widget.coverUri);
            if (widget.callback != null) {
                widget.callback.onCoverReady(widget.coverUri);
            }
        }
        return null;
    }
}
