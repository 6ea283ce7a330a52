/*
 * Publishes NetworkTimeoutEvent on the network bus, with whatever the inherited data field holds
 * when post() runs as the BusEvent payload.
 */
package com.ixtefen.events.bus;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.DataEventPoster;
import com.ixtefen.android.eventbus.core.EventBus;

class TextEventPoster extends DataEventPoster {
    final EventHub eventHub;

    TextEventPoster(EventHub eventHub) {
        this.eventHub = eventHub;
    }

    @Override
    public void post() {
        // The String payload names the request that timed out.
        EventBus.publish("NetworkTimeoutEvent", new BusEvent(data), EventBus.BusType.NETWORK_BUS);
    }
}
