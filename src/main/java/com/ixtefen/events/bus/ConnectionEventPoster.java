/*
 * Publishes a payload-free LogoutEvent on the network bus each time post() is called, holding the
 * event hub it was built with.
 */
package com.ixtefen.events.bus;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventPoster;
import com.ixtefen.android.eventbus.core.EventBus;

class ConnectionEventPoster implements EventPoster {
    final EventHub eventHub;

    ConnectionEventPoster(EventHub eventHub) {
        this.eventHub = eventHub;
    }

    @Override
    public void post() {
        // No payload; the screens listening for LogoutEvent return to login.
        EventBus.publish("LogoutEvent", new BusEvent(), EventBus.BusType.NETWORK_BUS);
    }
}
