/*
 * Wraps the inherited data in a BusEvent and publishes it as UiRoomInfoAvailableEvent on the
 * network bus; EventHub declares that payload as one ChannelItem.
 */
package com.ixtefen.events.bus;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.DataEventPoster;
import com.ixtefen.android.eventbus.core.EventBus;

class UiRoomInfoAvailableEventPoster extends DataEventPoster {
    final EventHub eventHub;

    UiRoomInfoAvailableEventPoster(EventHub eventHub) {
        this.eventHub = eventHub;
    }

    @Override
    public void post() {
        EventBus.publish("UiRoomInfoAvailableEvent", new BusEvent(data), EventBus.BusType.NETWORK_BUS);
    }
}
