/*
 * Publishes the inherited data in a BusEvent named EVENT_START_STREAMING_FAIL on the network bus;
 * EventHub declares that payload as a String.
 */
package com.ixtefen.events.bus;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.DataEventPoster;
import com.ixtefen.android.eventbus.core.EventBus;

class StartStreamingFailEventPoster extends DataEventPoster {
    final EventHub eventHub;

    StartStreamingFailEventPoster(EventHub eventHub) {
        this.eventHub = eventHub;
    }

    @Override
    public void post() {
        EventBus.publish("EVENT_START_STREAMING_FAIL", new BusEvent(data), EventBus.BusType.NETWORK_BUS);
    }
}
