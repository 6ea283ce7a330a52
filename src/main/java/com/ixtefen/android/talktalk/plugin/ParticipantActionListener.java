/*
 * Reacts to user taps on the stream layout and chat panel by opening the profile card for the
 * tapped participant through the adapter. For accounts that are not guests it first sends a follow
 * info request for that user.
 */
package com.ixtefen.android.talktalk.plugin;

import android.util.Pair;

import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.jobs.misc.FollowInfoRequest;
import com.ixtefen.android.talktalk.protocol.FollowStatus;
import com.ixtefen.android.talktalk.protocol.UserFollowInfoRequest;
import com.ixtefen.android.talktalk.widget.MobileStreamLayout;

class ParticipantActionListener implements MobileStreamLayout.OnUserActionListener {
    final LiveShowPagerAdapter adapter;

    ParticipantActionListener(LiveShowPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSingerSelected(Participant participant) {
        // Guest accounts skip the request, but the profile card is still shown for them.
        if (!participant.isGuestAccount) { //not guest account
            UserFollowInfoRequest followInfoRequest = new UserFollowInfoRequest.Builder().UserId(participant.userId).build();
            new FollowInfoRequest(followInfoRequest).sendRequest();
        }
        // The card counts as the viewer's own when a binder exists and the participant's userId
        // equals roomService.getUserCount(); without a binder this is always false.
        adapter.updateDjPanel(participant, adapter.isStreamer, adapter.roomService != null && participant.userId == adapter.roomService.getUserCount());
    }

    @Override
    public void onFollowStatusChanged(Pair<FollowStatus, Integer> pair) {

    }

    @Override
    public void onViewerLeft(int uid) {
        // The uid is resolved through the binder, and an unknown uid or a missing binder leaves
        // the card untouched.
        if (adapter.roomService != null) {
            Participant singerInfo = adapter.roomService.getParticipant(uid);
            if (singerInfo != null) {
                onSingerSelected(singerInfo);
            }
        }
    }

    @Override
    public void onGuestBlocked() {

    }

    @Override
    public void onFollowBlocked() {

    }
}
