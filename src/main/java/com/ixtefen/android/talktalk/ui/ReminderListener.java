package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.common.event.Event;
import com.ixtefen.android.common.event.EventHandler;

class ReminderListener
    extends EventHandler
{

    final EventRegistrar owner;

    ReminderListener(EventRegistrar owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(Event event) {
        // Payload is ignored. Any reminder triggers refreshContent.
        this.owner.owner.refreshContent();
    }

}
