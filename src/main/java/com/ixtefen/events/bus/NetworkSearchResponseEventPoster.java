/*
 * Wraps the inherited data in a BusEvent and publishes it as NetworkSearchResponse; EventHub types
 * it as a support-library Pair of String and ChannelItem list.
 */
package com.ixtefen.events.bus;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.DataEventPoster;
import com.ixtefen.android.eventbus.core.EventBus;

class NetworkSearchResponseEventPoster extends DataEventPoster {
    final EventHub eventHub;

    NetworkSearchResponseEventPoster(EventHub eventHub) {
        this.eventHub = eventHub;
    }

    @Override
    public void post() {
        EventBus.publish("NetworkSearchResponse", new BusEvent(data), EventBus.BusType.NETWORK_BUS);
    }
}
