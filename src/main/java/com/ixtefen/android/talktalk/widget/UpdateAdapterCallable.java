/*
 * Copies the given list into the owner's adapter items, notifies the adapter and scrolls back to
 * position 0 when the list is non-empty. Without an adapter it does nothing and returns null.
 */
package com.ixtefen.android.talktalk.widget;

import java.util.LinkedList;
import java.util.concurrent.Callable;

class UpdateAdapterCallable implements Callable<Void> {
	final TTOnlineBar.ParticipantUpdater owner;
	final LinkedList list;

	UpdateAdapterCallable(final TTOnlineBar.ParticipantUpdater owner, final LinkedList list) {
		this.owner = owner;
		this.list = list;
	}

	@Override
	public Void call() {
		return refreshAdapter();
	}

	public Void refreshAdapter() {
		if (owner.owner.adapter != null) {
			owner.owner.adapter.items.clear();
			owner.owner.adapter.items.addAll(list);
			owner.owner.adapter.notifyDataSetChanged();
			if (owner.owner.adapter.items.size() > 0) {
				owner.owner.scrollToPosition(0);
			}
		}
		return null;
	}
}
