package com.ixtefen.android.talktalk.task;

import com.ixtefen.events.bus.EventHub;
import com.logging.core.Logger;
import com.path.android.jobqueue.Params;

import java.util.Locale;

/**
 * Before the singer goes live: starts the Tencent SDK and enters the host's AV room, which is the
 * room of the singer's user id (BroadcastPermissionTask starts the stream in it).
 * "EVENT_START_STREAMING_SUCCESS" when in the room, else "EVENT_START_STREAMING_FAIL" with the
 * reason.
 */
public class StartStreamingJob extends BaseTask {

    public StartStreamingJob() {
        super(new Params(1), "start_streaming");
    }

    @Override
    protected void execute() throws InterruptedException {
        int returnCode = tencentActivity.initAvSdk(userInfo);
        if (returnCode == 0) {
            returnCode = tencentActivity.enterRoom(userInfo.getUid(), userInfo.getChatId(), true);
            Logger.debug("start live show result %d", returnCode);
        }
        if (returnCode == 0) {
            EventHub.getInstance().startStreamingSuccessEvent.post();
        } else {
            EventHub.getInstance().startStreamingFailEvent
                    .with(String.format(Locale.ENGLISH, "Tencent room enter failed %d", returnCode)).post();
        }
    }
}
