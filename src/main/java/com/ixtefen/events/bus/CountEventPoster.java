/*
 * Publishes EVENT_DJ_HAS_CAMERA_VIDEO on the network bus, wrapping whatever the inherited data
 * field holds when post() is called in the BusEvent.
 */
package com.ixtefen.events.bus;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.DataEventPoster;
import com.ixtefen.android.eventbus.core.EventBus;

class CountEventPoster extends DataEventPoster {
    final EventHub eventHub;

    CountEventPoster(EventHub eventHub) {
        this.eventHub = eventHub;
    }

    @Override
    public void post() {
        // The Integer payload is the room id, as for EVENT_DJ_NO_CAMERA_VIDEO.
        EventBus.publish("EVENT_DJ_HAS_CAMERA_VIDEO", new BusEvent(data), EventBus.BusType.NETWORK_BUS);
    }
}
