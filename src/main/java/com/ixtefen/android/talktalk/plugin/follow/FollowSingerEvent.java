/*
 * Sends the follow request when the job queue runs the job and waits for the reply in onRun. Only
 * the failure case is posted here; a successful reply leaves the UI update to the push handling.
 */
package com.ixtefen.android.talktalk.plugin.follow;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.talktalk.plugin.di.AppContext;
import com.ixtefen.android.talktalk.plugin.jobs.misc.FollowSingerRequest;
import com.ixtefen.android.talktalk.protocol.FollowNotify;
import com.ixtefen.android.talktalk.protocol.FollowRequest;
import com.ixtefen.android.talktalk.protocol.FollowStatus;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

/**
 * Follows or unfollows a singer (command 195). The server's FollowNotify reaches the room as
 * "DataFollowSingerEvent", which the channel service passes on as "FollowSingerResponseEvent";
 * without a reply this job posts "FOLLOW_USER_FAIL".
 */
public class FollowSingerEvent extends Job {

    private final int singerId;
    private final FollowStatus status;

    public FollowSingerEvent(int singerId, FollowStatus status) {
        // Priority 1, and requireNetwork makes the job queue hold the job until a network
        // connection is available.
        super(new Params(1).requireNetwork());
        this.singerId = singerId;
        this.status = status;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() {
        FollowRequest request = new FollowRequest.Builder().FollowUserId(singerId).Status(status).build();
        FollowNotify notify = new FollowSingerRequest(request).execute();
        // A null notify is the only case treated as failure; any reply posts nothing from this
        // job.
        if (notify == null) {
            AppContext.getInstance().getEventBusHelper().postEvent(new Event("FOLLOW_USER_FAIL"));
        }
    }

    @Override
    protected void onCancel() {
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Returning false means a throw in onRun is not retried, so the job simply ends without a
        // failure event.
        return false;
    }
}
