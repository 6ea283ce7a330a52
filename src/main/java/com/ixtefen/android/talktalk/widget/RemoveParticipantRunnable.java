/*
 * Removes the first participant with the given user id from the updater's list; if that entry was
 * inside the leading pendingCount block, the count drops by one so the block still ends in the
 * same place.
 */
package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.talktalk.plugin.data.Participant;

class RemoveParticipantRunnable implements Runnable {
	final TTOnlineBar.ParticipantUpdater owner;
	final int userId;

	RemoveParticipantRunnable(final TTOnlineBar.ParticipantUpdater owner, final int userId) {
		this.owner = owner;
		this.userId = userId;
	}

	@Override
	public void run() {
		int toRemove = 0;
		Participant found = null;
		for (final Participant participant : owner.participants) {
			if (participant.userId == userId) {
				found = participant;
				break;
			}
			++toRemove;
		}
		if (found != null) {
			owner.participants.remove(toRemove);
			if (toRemove < owner.pendingCount) {
				--owner.pendingCount;
			}
		}
	}
}
