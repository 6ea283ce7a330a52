/*
 * Publishes an empty BusEvent named ReminderEvent on the network bus; no payload is attached, so
 * nothing must be set before post().
 */
package com.ixtefen.events.bus;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventBus;
import com.ixtefen.android.eventbus.core.EventPoster;

class ReminderEventPoster implements EventPoster {
    final EventHub eventHub;

    ReminderEventPoster(EventHub eventHub) {
        this.eventHub = eventHub;
    }

    @Override
    public void post() {
        EventBus.publish("ReminderEvent", new BusEvent(), EventBus.BusType.NETWORK_BUS);
    }
}
