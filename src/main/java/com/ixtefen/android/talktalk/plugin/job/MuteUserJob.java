package com.ixtefen.android.talktalk.plugin.job;

import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.jobs.misc.AllowUserRequest;
import com.ixtefen.android.talktalk.protocol.AllowUserS2CAction;
import com.ixtefen.android.talktalk.task.BaseTask;
import com.ixtefen.events.bus.EventHub;
import com.logging.core.Logger;
import com.path.android.jobqueue.Params;

/**
 * The host toggles a viewer's chat: the participant comes with the state the host chose (the
 * user list's toggle has flipped canChat), which is asked for (command 134). On the channel
 * server's answer the participant's new state goes out as "AllowUserAction".
 */
public class MuteUserJob extends BaseTask {

    private final Participant participant;

    public MuteUserJob(Participant participant) {
        super(new Params(1));
        this.participant = participant;
    }

    @Override
    protected void execute() {
        boolean allow = participant.canChat;
        AllowUserS2CAction reply = new AllowUserRequest(allow, participant.userId, participant.subChannelId).execute();
        if (reply == null) {
            Logger.error("mute user %d: no answer", participant.userId);
            return;
        }
        participant.canChat = reply.CanVoice == null ? allow : reply.CanVoice;
        EventHub.getInstance().allowUserActionEvent.with(participant).post();
    }
}
