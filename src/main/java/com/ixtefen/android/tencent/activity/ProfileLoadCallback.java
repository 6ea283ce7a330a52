/*
 * Continuation that stores a loaded AutoShareInfo as the activity's shareState.
 */
package com.ixtefen.android.tencent.activity;

import com.ixtefen.android.talktalk.plugin.data.AutoShareInfo;

import bolts.Continuation;
import bolts.Task;

class ProfileLoadCallback implements Continuation<AutoShareInfo, Void> {

    final BroadcastActivity activity;

    ProfileLoadCallback(BroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void then(Task<AutoShareInfo> task) throws Exception {
        // A null result keeps the earlier shareState unchanged.
        if (task.getResult() != null) {
            this.activity.shareState = task.getResult();
        }
        return null;
    }
}
