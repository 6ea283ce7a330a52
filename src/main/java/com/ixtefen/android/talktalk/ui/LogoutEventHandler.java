/*
 * Network-bus listener that ignores the event payload and calls logout on the settings activity it
 * reaches through its registrar.
 */
package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventListener;

class LogoutEventHandler extends EventListener {
    final LogoutEventRegistrar owner;

    LogoutEventHandler(LogoutEventRegistrar owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(final BusEvent event) {
        owner.owner.logout();
    }
}
