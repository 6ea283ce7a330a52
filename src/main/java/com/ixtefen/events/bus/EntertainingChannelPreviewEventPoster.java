/*
 * Publishes the inherited data in a BusEvent named EntertainingChannelPreviewEvent on the network
 * bus; EventHub declares the payload as an ArrayList of ChannelItem.
 */
package com.ixtefen.events.bus;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.DataEventPoster;
import com.ixtefen.android.eventbus.core.EventBus;

class EntertainingChannelPreviewEventPoster extends DataEventPoster {
    final EventHub eventHub;

    EntertainingChannelPreviewEventPoster(EventHub eventHub) {
        this.eventHub = eventHub;
    }

    @Override
    public void post() {
        EventBus.publish("EntertainingChannelPreviewEvent", new BusEvent(data), EventBus.BusType.NETWORK_BUS);
    }
}
