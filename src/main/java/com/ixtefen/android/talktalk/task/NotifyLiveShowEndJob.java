package com.ixtefen.android.talktalk.task;

import com.ixtefen.android.talktalk.plugin.jobs.misc.BroadcastNotifyRequest;
import com.ixtefen.android.talktalk.protocol.BroadcastResult;
import com.ixtefen.events.bus.EventHub;
import com.path.android.jobqueue.Params;

/**
 * The singer ends the live show: the channel server tells the audience (broadcast command
 * 10001), then "EVENT_LIVE_SHOW_END_NOTIFY" carries the result (null when none came).
 */
public class NotifyLiveShowEndJob extends BaseTask {

    public NotifyLiveShowEndJob() {
        super(new Params(1), "live_show_notify");
    }

    @Override
    protected void execute() {
        BroadcastResult result = BroadcastNotifyRequest.createCommand10001().execute();
        EventHub.getInstance().liveShowEndNotifyEvent.with(result).post();
    }
}
