package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.event.bus.Event;
import com.ixtefen.android.event.bus.EventHandler;

class LogoutEventHandler extends EventHandler {
    final LogoutEventRegistrar owner;

    LogoutEventHandler(LogoutEventRegistrar owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(final Event event) {
        // The event payload is ignored; every LogoutEvent calls logout on the settings activity.
        owner.owner.logout();
    }
}
