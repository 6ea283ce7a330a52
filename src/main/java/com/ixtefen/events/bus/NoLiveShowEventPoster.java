/*
 * Publishes an empty BusEvent named NoLiveShowEvent on the network bus; post() reads no state, so
 * it can be called repeatedly.
 */
package com.ixtefen.events.bus;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventBus;
import com.ixtefen.android.eventbus.core.EventPoster;

class NoLiveShowEventPoster implements EventPoster {
    final EventHub eventHub;

    NoLiveShowEventPoster(EventHub eventHub) {
        this.eventHub = eventHub;
    }

    @Override
    public void post() {
        EventBus.publish("NoLiveShowEvent", new BusEvent(), EventBus.BusType.NETWORK_BUS);
    }
}
