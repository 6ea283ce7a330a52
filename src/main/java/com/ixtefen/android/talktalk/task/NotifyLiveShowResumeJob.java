package com.ixtefen.android.talktalk.task;

import com.ixtefen.android.talktalk.plugin.jobs.misc.BroadcastNotifyRequest;
import com.path.android.jobqueue.Params;

/**
 * The singer is back: the audience is told with broadcast command 10003.
 */
public class NotifyLiveShowResumeJob extends BaseTask {

    public NotifyLiveShowResumeJob() {
        super(new Params(1), "live_show_notify");
    }

    @Override
    protected void execute() {
        BroadcastNotifyRequest.createCommand10003().execute();
    }
}
