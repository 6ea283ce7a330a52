/*
 * Continuation that turns a Boolean task outcome into the PhotoChooserActivity's result and
 * finishes the activity in both branches. Only on success does it attach coverUri as the data of
 * the result Intent.
 */
package com.ixtefen.android.talktalk.ui;

import bolts.Continuation;
import bolts.Task;
import android.app.Activity;
import android.content.Intent;

class FinishWithResultContinuation implements Continuation<Boolean, Void> {
    final PhotoChooserActivity activity;

    FinishWithResultContinuation(PhotoChooserActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void then(Task<Boolean> task) {
        // Cancels on task.isFaulted(), a null value or false. Only true returns RESULT_OK with coverUri.
        if (task.isFaulted() || task.getResult() == null || !task.getResult()) {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        } else {
            Intent data = new Intent();
            data.setData(this.activity.coverUri);
            this.activity.setResult(Activity.RESULT_OK, data);
            this.activity.finish();
        }
        return null;
    }
}
