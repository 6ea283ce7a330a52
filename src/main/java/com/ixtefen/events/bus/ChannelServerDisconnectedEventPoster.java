/*
 * Publishes an empty BusEvent named ChannelServerDisconnectedEvent on the network bus; EventHub
 * exposes it as channelServerDisconnectedEvent, and post() needs no data set beforehand.
 */
package com.ixtefen.events.bus;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventBus;
import com.ixtefen.android.eventbus.core.EventPoster;

class ChannelServerDisconnectedEventPoster implements EventPoster {
    final EventHub eventHub;

    ChannelServerDisconnectedEventPoster(EventHub eventHub) {
        this.eventHub = eventHub;
    }

    @Override
    public void post() {
        EventBus.publish("ChannelServerDisconnectedEvent", new BusEvent(), EventBus.BusType.NETWORK_BUS);
    }
}
