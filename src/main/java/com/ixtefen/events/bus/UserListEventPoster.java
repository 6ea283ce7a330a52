package com.ixtefen.events.bus;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.DataEventPoster;
import com.ixtefen.android.eventbus.core.EventBus;

class UserListEventPoster extends DataEventPoster {
    final EventHub eventHub;

    UserListEventPoster(EventHub eventHub) {
        this.eventHub = eventHub;
    }

    @Override
    public void post() {
        // The payload is the ArrayList of ChannelItem shown in the discovery list.
        EventBus.publish("DiscoveryChannelPreviewEvent", new BusEvent(data), EventBus.BusType.NETWORK_BUS);
    }
}
