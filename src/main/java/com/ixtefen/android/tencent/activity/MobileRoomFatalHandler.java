/*
 * Bus listener that handles any event it receives the same way, without reading the payload, by
 * asking the binder's activity to restart streaming.
 */
package com.ixtefen.android.tencent.activity;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventListener;

class MobileRoomFatalHandler extends EventListener {

	final StreamingEventBinder owner;

	MobileRoomFatalHandler(StreamingEventBinder owner){
		super();
		this.owner = owner;
	}

	@Override
	public void onEvent(BusEvent event) {
		owner.activity.restartStreaming();
	}
}
