/*
 * Publishes an empty BusEvent named ChannelServerConnectedEvent on the network bus; as a plain
 * EventPoster it carries no data, and EventHub holds the shared instance.
 */
package com.ixtefen.events.bus;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventBus;
import com.ixtefen.android.eventbus.core.EventPoster;

class ChannelServerConnectedEventPoster implements EventPoster {
    final EventHub eventHub;

    ChannelServerConnectedEventPoster(EventHub eventHub) {
        this.eventHub = eventHub;
    }

    @Override
    public void post() {
        EventBus.publish("ChannelServerConnectedEvent", new BusEvent(), EventBus.BusType.NETWORK_BUS);
    }
}
