package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.common.event.Event;
import com.ixtefen.android.common.event.EventHandler;

class NetworkTimeoutListener
    extends EventHandler
{

    final EventRegistrar owner;

    NetworkTimeoutListener(EventRegistrar owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(Event event) {
        // Payload must be a String, or the cast throws. It is passed unchanged to onProcessorDone.
        String type = (String) event.data;
        this.owner.owner.onProcessorDone(type);
    }

}
