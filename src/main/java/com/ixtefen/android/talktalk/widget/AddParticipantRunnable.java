/*
 * Inserts one participant into the updater's shared list directly after its first pendingCount
 * entries, trimming the tail to stay within maxVisibleCount.
 */
package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.talktalk.plugin.data.Participant;

class AddParticipantRunnable implements Runnable {
	final TTOnlineBar.ParticipantUpdater owner;
	final Participant participant;

	AddParticipantRunnable(final TTOnlineBar.ParticipantUpdater owner, final Participant participant) {
		this.owner = owner;
		this.participant = participant;
	}

	@Override
	public void run() {
		if (!owner.participants.contains(participant)) {
			// Drops tail entries until a slot frees up: with max 5, size 5 and pendingCount 2, one
			// is removed. When pendingCount already reaches the limit, nothing is removed.
			while (owner.participants.size() >= owner.owner.maxVisibleCount && owner.pendingCount < owner.owner.maxVisibleCount) {
				owner.participants.removeLast();
			}
			if (owner.participants.size() < owner.owner.maxVisibleCount) {
				owner.participants.add(owner.pendingCount, participant);
			}
		}
	}
}
