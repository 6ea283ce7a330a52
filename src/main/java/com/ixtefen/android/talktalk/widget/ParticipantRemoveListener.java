/*
 * Click handler that hands its participant to the user list's userClickListener via
 * onSingerSelected, the same call ParticipantClickListener makes; it does nothing when no listener
 * is set.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

import com.ixtefen.android.talktalk.plugin.data.Participant;

class ParticipantRemoveListener implements View.OnClickListener {
	final UserListView.UserListAdapter owner;
	final Participant participant;

	ParticipantRemoveListener(final UserListView.UserListAdapter owner, final Participant participant) {
		this.owner = owner;
		this.participant = participant;
	}

	@Override
	public void onClick(final View view) {
		if (owner.owner.userClickListener != null) {
			owner.owner.userClickListener.onSingerSelected(participant);
		}
	}
}
