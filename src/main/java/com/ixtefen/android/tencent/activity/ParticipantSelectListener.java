/*
 * Mute listener for the user list. Each mute request becomes a MuteUserJob for that participant,
 * queued on the activity's JobManager, which is held in its eventBus field.
 */
package com.ixtefen.android.tencent.activity;

import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.job.MuteUserJob;
import com.ixtefen.android.talktalk.widget.UserListView;

class ParticipantSelectListener implements UserListView.MuteListener {

    final BroadcastActivity activity;

    ParticipantSelectListener(BroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMuteUser(Participant user) {
        activity.eventBus.addJob(new MuteUserJob(user));
    }

}
