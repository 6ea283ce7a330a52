/*
 * Callable that sends the follow-user notify request for the owner's current user and returns the
 * executed response. It builds a FollowUserNotifyCall from that user's uid and an empty second
 * argument.
 */
package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.talktalk.plugin.jobs.misc.FollowUserNotifyCall;
import com.ixtefen.android.talktalk.protocol.FollowUserNotifyResponse;

import java.util.concurrent.Callable;

class FollowUserCall implements Callable {
    final MobileStreamLayout owner;

    FollowUserCall(MobileStreamLayout owner) {
        this.owner = owner;
    }

    @Override
    public FollowUserNotifyResponse call() {
        return fetchFollowUserNotify();
    }

    public FollowUserNotifyResponse fetchFollowUserNotify() {
        FollowUserNotifyCall call = new FollowUserNotifyCall(owner.currentUser.getUid(), "");
        return call.execute();
    }
}
