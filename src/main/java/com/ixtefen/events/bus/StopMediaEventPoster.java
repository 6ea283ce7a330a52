/*
 * Publishes an empty BusEvent named StopMediaEvent on the network bus; post() takes no input and
 * sends the same event every time.
 */
package com.ixtefen.events.bus;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventBus;
import com.ixtefen.android.eventbus.core.EventPoster;

class StopMediaEventPoster implements EventPoster {
    final EventHub eventHub;

    StopMediaEventPoster(EventHub eventHub) {
        this.eventHub = eventHub;
    }

    @Override
    public void post() {
        EventBus.publish("StopMediaEvent", new BusEvent(), EventBus.BusType.NETWORK_BUS);
    }
}
