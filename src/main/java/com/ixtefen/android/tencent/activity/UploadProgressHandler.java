/*
 * Bus listener that reads an Integer payload as the progress value for the activity's
 * updateUploadProgress.
 */
package com.ixtefen.android.tencent.activity;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventListener;

class UploadProgressHandler extends EventListener {

	final StreamingEventBinder owner;

	UploadProgressHandler(StreamingEventBinder owner){
		super();
		this.owner = owner;
	}

	@Override
	public void onEvent(BusEvent event) {
		// Unboxing throws NullPointerException on a null payload and ClassCastException on a
		// payload that is not an Integer.
		int progress = (Integer) event.data;
		owner.activity.updateUploadProgress(progress);
	}
}
