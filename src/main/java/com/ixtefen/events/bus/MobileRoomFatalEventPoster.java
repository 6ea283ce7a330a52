/*
 * Publishes an empty BusEvent named MobileRoomFatalEvent on the network bus; no data is attached,
 * so subscribers learn only that it happened.
 */
package com.ixtefen.events.bus;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventBus;
import com.ixtefen.android.eventbus.core.EventPoster;

class MobileRoomFatalEventPoster implements EventPoster {
    final EventHub eventHub;

    MobileRoomFatalEventPoster(EventHub eventHub) {
        this.eventHub = eventHub;
    }

    @Override
    public void post() {
        EventBus.publish("MobileRoomFatalEvent", new BusEvent(), EventBus.BusType.NETWORK_BUS);
    }
}
