/*
 * Click handler that passes its participant to the user list's userClickListener through
 * onSingerSelected; when no listener is set, the click does nothing.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

import com.ixtefen.android.talktalk.plugin.data.Participant;

class ParticipantClickListener implements View.OnClickListener {
	final UserListView.UserListAdapter owner;
	final Participant participant;

	ParticipantClickListener(final UserListView.UserListAdapter owner, final Participant participant) {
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
