/*
 * Publishes an empty BusEvent named GuestPermissionLogoutEvent on the network bus; it carries no
 * payload, so each post() sends the same event.
 */
package com.ixtefen.events.bus;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventBus;
import com.ixtefen.android.eventbus.core.EventPoster;

class GuestPermissionLogoutEventPoster implements EventPoster {
    final EventHub eventHub;

    GuestPermissionLogoutEventPoster(EventHub eventHub) {
        this.eventHub = eventHub;
    }

    @Override
    public void post() {
        EventBus.publish("GuestPermissionLogoutEvent", new BusEvent(), EventBus.BusType.NETWORK_BUS);
    }
}
