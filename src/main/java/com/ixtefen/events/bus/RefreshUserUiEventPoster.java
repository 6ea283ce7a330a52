/*
 * Wraps the inherited data in a BusEvent and publishes it as RefreshUserUiEvent on the network
 * bus; EventHub declares the payload as MyProfile.
 */
package com.ixtefen.events.bus;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.DataEventPoster;
import com.ixtefen.android.eventbus.core.EventBus;

class RefreshUserUiEventPoster extends DataEventPoster {
    final EventHub eventHub;

    RefreshUserUiEventPoster(EventHub eventHub) {
        this.eventHub = eventHub;
    }

    @Override
    public void post() {
        EventBus.publish("RefreshUserUiEvent", new BusEvent(data), EventBus.BusType.NETWORK_BUS);
    }
}
