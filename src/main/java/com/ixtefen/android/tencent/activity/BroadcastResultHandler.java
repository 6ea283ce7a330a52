/*
 * Bus listener that reads the event payload as a BroadcastResult and passes it to the activity
 * held by the owning StreamingEventBinder.
 */
package com.ixtefen.android.tencent.activity;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventListener;
import com.ixtefen.android.talktalk.protocol.BroadcastResult;

class BroadcastResultHandler extends EventListener {

	final StreamingEventBinder owner;

	BroadcastResultHandler(StreamingEventBinder owner){
		super();
		this.owner = owner;
	}

	@Override
	public void onEvent(BusEvent event) {
		// A payload of any other type throws ClassCastException.
		BroadcastResult data = (BroadcastResult) event.data;
		owner.activity.onBroadcastFinished(data);
	}
}
