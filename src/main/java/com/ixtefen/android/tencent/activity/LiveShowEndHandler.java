/*
 * Bus listener that ignores the payload and tells the binder's activity, through
 * onBroadcastStopped, that the broadcast has stopped.
 */
package com.ixtefen.android.tencent.activity;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventListener;

class LiveShowEndHandler extends EventListener {

	final StreamingEventBinder owner;

	LiveShowEndHandler(StreamingEventBinder owner){
		super();
		this.owner = owner;
	}

	@Override
	public void onEvent(BusEvent event) {
		owner.activity.onBroadcastStopped();
	}
}
