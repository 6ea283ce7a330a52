/*
 * Bus listener that ignores the payload and calls the activity's onPreviewReady when a streaming
 * start succeeds.
 */
package com.ixtefen.android.tencent.activity;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventListener;

class StreamingSuccessHandler extends EventListener {

	final StreamingEventBinder owner;

	StreamingSuccessHandler(StreamingEventBinder owner){
		super();
		this.owner = owner;
	}

	@Override
	public void onEvent(BusEvent event) {
		owner.activity.onPreviewReady();
	}
}
