package com.ixtefen.android.talktalk.task;

import com.ixtefen.android.talktalk.plugin.jobs.misc.BroadcastNotifyRequest;
import com.path.android.jobqueue.Params;

/**
 * The singer's picture stops for a while (camera off, app in the background): the audience is
 * told with broadcast command 10002.
 */
public class NotifyLiveShowEndAltJob extends BaseTask {

    public NotifyLiveShowEndAltJob() {
        super(new Params(1), "live_show_notify");
    }

    @Override
    protected void execute() {
        BroadcastNotifyRequest.createCommand10002().execute();
    }
}
