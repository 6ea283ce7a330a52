/*
 * Continuation that handles the follow-user notify response. A result code of zero stores the
 * current time as the push-button time and posts a follower-finished event through the owner's
 * toaster. A missing or non-zero code logs an error and tells the owner the push button is not
 * ready.
 */
package com.ixtefen.android.talktalk.widget;

import bolts.Continuation;
import bolts.Task;
import com.ixtefen.android.talktalk.protocol.FollowUserNotifyResponse;
import com.logging.core.Logger;

class FollowUserCallback implements Continuation {
    final MobileStreamLayout owner;

    FollowUserCallback(MobileStreamLayout owner) {
        this.owner = owner;
    }

    @Override
    public Object then(Task task) {
        return handleResponse(task);
    }

    public Void handleResponse(Task<FollowUserNotifyResponse> task) {
        FollowUserNotifyResponse response = task.getResult();
        // A null response skips both branches, so neither the stored time nor the push-button
        // state changes.
        if (response != null) {
            Logger.debug(response.toString());
            if (response.Res != null && response.Res == 0) {
                // Stores whole seconds since the epoch, truncated to an int.
                owner.followNotifyStore.setPushButtonTime((int) (System.currentTimeMillis() / 1000));
                owner.toaster.postEvent(MobileStreamLayout.FollowerFinishedEvents.createFollowerFinishedEvent());
            } else {
                Logger.error("server returned error " + response.toString());
                owner.notifyPushButtonNotReady();
            }
        }
        return null;
    }
}
