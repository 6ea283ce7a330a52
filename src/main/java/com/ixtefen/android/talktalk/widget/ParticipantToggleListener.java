/*
 * Flips a participant's canChat flag on click, reports the participant to muteListener.onMuteUser
 * and sets the mute icon's activated state to the new flag. Without a listener, the click changes
 * neither the flag nor the icon.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

import com.ixtefen.android.talktalk.plugin.data.Participant;

class ParticipantToggleListener implements View.OnClickListener {
	final UserListView.UserListAdapter owner;
	final Participant participant;
	final UserListView.UserListAdapter.UserViewHolder holder;

	ParticipantToggleListener(final UserListView.UserListAdapter owner, final Participant participant, final UserListView.UserListAdapter.UserViewHolder holder) {
		this.owner = owner;
		this.participant = participant;
		this.holder = holder;
	}

	@Override
	public void onClick(final View view) {
		if (owner.owner.muteListener != null) {
			participant.canChat = !participant.canChat;
			owner.owner.muteListener.onMuteUser(participant);
			holder.muteIcon.setActivated(participant.canChat);
		}
	}
}
