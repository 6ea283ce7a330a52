/*
 * Publishes the inherited data in a BusEvent named StreamingRoomTip on the network bus; EventHub
 * declares that payload as a String.
 */
package com.ixtefen.events.bus;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.DataEventPoster;
import com.ixtefen.android.eventbus.core.EventBus;

class StreamingRoomTipEventPoster extends DataEventPoster {
    final EventHub eventHub;

    StreamingRoomTipEventPoster(EventHub eventHub) {
        this.eventHub = eventHub;
    }

    @Override
    public void post() {
        EventBus.publish("StreamingRoomTip", new BusEvent(data), EventBus.BusType.NETWORK_BUS);
    }
}
