/*
 * Bus listener that ignores the event payload and asks the binder's activity to show its camera
 * error.
 */
package com.ixtefen.android.tencent.activity;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventListener;

class CameraOpenFailHandler extends EventListener {

	final StreamingEventBinder owner;

	CameraOpenFailHandler(StreamingEventBinder owner){
		super();
		this.owner = owner;
	}

	@Override
	public void onEvent(BusEvent event) {
		owner.activity.showCameraError();
	}
}
