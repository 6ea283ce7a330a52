/*
 * Publishes an empty BusEvent named DiscoveryChannelStartLoading on the network bus; the name
 * lacks the Event suffix that several sibling posters use, so subscribers must match it exactly.
 */
package com.ixtefen.events.bus;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventBus;
import com.ixtefen.android.eventbus.core.EventPoster;

class DiscoveryChannelStartLoadingEventPoster implements EventPoster {
    final EventHub eventHub;

    DiscoveryChannelStartLoadingEventPoster(EventHub eventHub) {
        this.eventHub = eventHub;
    }

    @Override
    public void post() {
        EventBus.publish("DiscoveryChannelStartLoading", new BusEvent(), EventBus.BusType.NETWORK_BUS);
    }
}
