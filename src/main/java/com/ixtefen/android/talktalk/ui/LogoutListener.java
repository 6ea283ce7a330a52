package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.common.event.Event;
import com.ixtefen.android.common.event.EventHandler;

class LogoutListener
    extends EventHandler
{

    final EventRegistrar owner;

    LogoutListener(EventRegistrar owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(Event event) {
        // Payload is ignored. Only the event's arrival triggers onLogout.
        this.owner.owner.onLogout();
    }

}
