/*
 * Forwards a click on a participant row to the adapter's current listener, passing only the
 * participant's username; with no listener set, the click is ignored.
 */
package com.ixtefen.android.talktalk.ui;

import android.view.View;

import com.ixtefen.android.talktalk.plugin.data.Participant;

class ParticipantClickListener implements View.OnClickListener {
    final ChannelAdapter adapter;
    final Participant participant;

    ParticipantClickListener(ChannelAdapter adapter, Participant participant) {
        this.adapter = adapter;
        this.participant = participant;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onParticipantSelected(this.participant.username);
        }
    }
}
