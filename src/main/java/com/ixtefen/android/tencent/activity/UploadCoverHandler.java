/*
 * Bus listener that reads the payload as a String, held in url, and passes it to the activity's
 * onPhotoUploaded.
 */
package com.ixtefen.android.tencent.activity;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventListener;

class UploadCoverHandler extends EventListener {

	final StreamingEventBinder owner;

	UploadCoverHandler(StreamingEventBinder owner){
		super();
		this.owner = owner;
	}

	@Override
	public void onEvent(BusEvent event) {
		String url = (String) event.data;
		owner.activity.onPhotoUploaded(url);
	}
}
