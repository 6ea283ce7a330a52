package com.ixtefen.android.talktalk.task;

import com.ixtefen.android.talktalk.plugin.jobs.NetworkConnectionWaiter;
import com.ixtefen.events.bus.EventHub;
import com.path.android.jobqueue.Params;

/**
 * Before the singer goes live the lobby must be reachable: "EVENT_START_STREAMING_SUCCESS" when
 * it is, else "EVENT_START_STREAMING_FAIL" with the reason.
 */
public class StartStreamingJob extends BaseTask {

    public StartStreamingJob() {
        super(new Params(1), "start_streaming");
    }

    @Override
    protected void execute() {
        if (new NetworkConnectionWaiter().waitForConnection()) {
            EventHub.getInstance().startStreamingSuccessEvent.post();
        } else {
            EventHub.getInstance().startStreamingFailEvent.with("cannot connect to the lobby server").post();
        }
    }
}
