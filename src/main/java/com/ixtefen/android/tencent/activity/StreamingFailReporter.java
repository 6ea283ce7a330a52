/*
 * Bus listener that reads the payload as a String error message and shows it in the activity's
 * retry dialog.
 */
package com.ixtefen.android.tencent.activity;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventListener;

class StreamingFailReporter extends EventListener {

	final StreamingEventBinder owner;

	StreamingFailReporter(StreamingEventBinder owner){
		super();
		this.owner = owner;
	}

	@Override
	public void onEvent(BusEvent event) {
		// A payload that is not a String throws ClassCastException.
		String error = (String) event.data;
		owner.activity.showRetryDialog(error);
	}
}
