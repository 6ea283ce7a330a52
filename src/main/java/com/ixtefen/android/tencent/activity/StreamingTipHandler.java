/*
 * Bus listener that reads the payload as a String and shows it as the activity's status message.
 */
package com.ixtefen.android.tencent.activity;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventListener;

class StreamingTipHandler extends EventListener {

	final StreamingEventBinder owner;

	StreamingTipHandler(StreamingEventBinder owner){
		super();
		this.owner = owner;
	}

	@Override
	public void onEvent(BusEvent event) {
		String msg = (String) event.data;
		owner.activity.showStatusMessage(msg);
	}
}
