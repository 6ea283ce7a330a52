/*
 * Bus listener that reads the payload as a String and shows it through the activity's
 * showErrorWithExit.
 */
package com.ixtefen.android.tencent.activity;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventListener;

class StreamingStartFailHandler extends EventListener {

	final StreamingEventBinder owner;

	StreamingStartFailHandler(StreamingEventBinder owner){
		super();
		this.owner = owner;
	}

	@Override
	public void onEvent(BusEvent event) {
		// A payload that is not a String throws ClassCastException.
		String error = (String) event.data;
		owner.activity.showErrorWithExit(error);
	}
}
