/*
 * Click handler for online bar participant items that reports its participant through the bar's
 * userClickListener.onSingerSelected and ignores clicks when no listener is set.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

import com.ixtefen.android.talktalk.plugin.data.Participant;

class ParticipantSelectListener implements View.OnClickListener {
	final TTOnlineBar.ParticipantAdapter owner;
	final Participant participant;

	ParticipantSelectListener(final TTOnlineBar.ParticipantAdapter owner, final Participant participant) {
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
