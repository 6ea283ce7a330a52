/*
 * Publishes an empty BusEvent named CameraOpenFail on the network bus each time post() runs; it
 * sends no payload, so nothing needs setting first.
 */
package com.ixtefen.events.bus;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventBus;
import com.ixtefen.android.eventbus.core.EventPoster;

class CameraOpenFailEventPoster implements EventPoster {
    final EventHub eventHub;

    CameraOpenFailEventPoster(EventHub eventHub) {
        this.eventHub = eventHub;
    }

    @Override
    public void post() {
        EventBus.publish("CameraOpenFail", new BusEvent(), EventBus.BusType.NETWORK_BUS);
    }
}
