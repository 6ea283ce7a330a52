/*
 * Publishes an empty BusEvent named EVENT_START_STREAMING_SUCCESS on the network bus; unlike the
 * failure poster, it carries no data at all.
 */
package com.ixtefen.events.bus;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventBus;
import com.ixtefen.android.eventbus.core.EventPoster;

class StartStreamingSuccessEventPoster implements EventPoster {
    final EventHub eventHub;

    StartStreamingSuccessEventPoster(EventHub eventHub) {
        this.eventHub = eventHub;
    }

    @Override
    public void post() {
        EventBus.publish("EVENT_START_STREAMING_SUCCESS", new BusEvent(), EventBus.BusType.NETWORK_BUS);
    }
}
