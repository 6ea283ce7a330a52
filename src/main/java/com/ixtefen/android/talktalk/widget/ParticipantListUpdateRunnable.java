/*
 * Rebuilds the updater's shared participant list from a fresh list. It keeps the first
 * pendingCount entries, skips duplicates and places the current user right after the kept entries.
 */
package com.ixtefen.android.talktalk.widget;

import com.ixtefen.android.talktalk.plugin.data.Participant;

import java.util.List;

class ParticipantListUpdateRunnable implements Runnable {
	final TTOnlineBar.ParticipantUpdater owner;
	final List participants;

	ParticipantListUpdateRunnable(final TTOnlineBar.ParticipantUpdater owner, final List participants) {
		this.owner = owner;
		this.participants = participants;
	}

	@Override
	public void run() {
		if (owner.pendingCount != 0) {
			while (owner.participants.size() > owner.pendingCount) {
				owner.participants.removeLast();
			}
		} else {
			owner.participants.clear();
		}
		Participant user = null;
		for (Participant participant : (List<Participant>) participants) {
			if (!owner.participants.contains(participant)) {
				if (participant.userId != owner.owner.dataSource.getUid()) {
					// Others fill up to maxVisibleCount - 1 entries, leaving one slot for the
					// current user; with limit 10 and 2 kept entries, 7 others get in.
					if (owner.participants.size() < owner.owner.maxVisibleCount - 1) {
						owner.participants.add(participant);
					}
				} else {
					user = participant;
				}
			}
		}
		// the current user goes right after the leading entries
		if (user != null) {
			owner.participants.add(owner.pendingCount, user);
		}
	}
}
