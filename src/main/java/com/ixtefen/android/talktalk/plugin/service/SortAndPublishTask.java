/*
 * Sorts a list in place and then publishes it on the owner's event bus as a VIP event.
 */
package com.ixtefen.android.talktalk.plugin.service;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

class SortAndPublishTask implements Callable<Object> {

	SortAndPublishTask(ChannelService owner, List items) {
		this.owner = owner;
		this.items = items;
	}

	final ChannelService owner;

	final List items;

	@Override
	public Object call() {
		// Sorting happens first, so listeners always receive the list in natural order. Elements
		// that are not mutually Comparable make this throw.
		Collections.sort(items);
		owner.eventBus.postEvent(ChannelService.VipEvent.toEvent(items));
		return null;
	}

}
