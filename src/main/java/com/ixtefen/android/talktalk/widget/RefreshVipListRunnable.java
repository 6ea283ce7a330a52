/*
 * Rebuilds the updater's list with the given VIP rank entries first, each marked as VIP, followed
 * by the earlier non-VIP entries. It then sets pendingCount to the VIP count and flushes.
 */
package com.ixtefen.android.talktalk.widget;

import com.logging.core.Logger;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.data.VipRankEntry;

import java.util.ArrayList;
import java.util.List;

class RefreshVipListRunnable implements Runnable {
	final TTOnlineBar.ParticipantUpdater owner;
	final List participants;

	RefreshVipListRunnable(final TTOnlineBar.ParticipantUpdater owner, final List participants) {
		this.owner = owner;
		this.participants = participants;
	}

	@Override
	public void run() {
		List<Participant> nonVips = new ArrayList<Participant>();
		// Entries after the old VIP block are saved; if pendingCount exceeds the list size, none
		// are kept.
		if (owner.pendingCount <= owner.participants.size()) {
			nonVips.addAll(owner.participants.subList(owner.pendingCount, owner.participants.size()));
		} else {
			Logger.warn("Error, vipSize is larger than userSize");
		}
		owner.participants.clear();
		Participant participant;
		for (final VipRankEntry entry : (List<VipRankEntry>)participants) {
			participant = entry.getParticipant();
			participant.isVip = true;
			owner.participants.add(participant);
		}
		for (final Participant user : nonVips) {
			if (!user.isVip) {
				owner.participants.add(user);
			}
		}
		// The new count marks the VIP block that the add and list-update runnables keep ahead of
		// the other entries.
		owner.pendingCount = participants.size();
		owner.flush();
	}
}
