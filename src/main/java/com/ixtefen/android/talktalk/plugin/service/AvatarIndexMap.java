/*
 * A SparseIntArray filled at construction with nine fixed keys, each mapped to a distinct position
 * from 0 to 8, and tied to the comparator that owns it.
 */
package com.ixtefen.android.talktalk.plugin.service;

import android.util.SparseIntArray;

class AvatarIndexMap extends SparseIntArray {

	AvatarIndexMap(ChannelService.ParticipantComparator owner) {
		super();
		this.owner = owner;
		put(0, 0);
		put(1, 1);
		put(3, 2);
		put(4, 3);
		put(2, 4);

		put(8, 5);
		put(16, 6);
		put(32, 7);
		put(256, 8);
	}

	final ChannelService.ParticipantComparator owner;
}
