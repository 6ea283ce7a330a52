/*
 * Publishes the inherited data in a BusEvent named NetworkStatusEvent on the network bus; EventHub
 * declares that payload as ConnectionState, so subscribers read it as one.
 */
package com.ixtefen.events.bus;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.DataEventPoster;
import com.ixtefen.android.eventbus.core.EventBus;

class NetworkStatusEventPoster extends DataEventPoster {
    final EventHub eventHub;

    NetworkStatusEventPoster(EventHub eventHub) {
        this.eventHub = eventHub;
    }

    @Override
    public void post() {
        EventBus.publish("NetworkStatusEvent", new BusEvent(data), EventBus.BusType.NETWORK_BUS);
    }
}
