/*
 * Wraps the inherited data in a BusEvent and publishes it as EVENT_WATCH_STREAMING_FAIL on the
 * network bus; EventHub declares that payload as a String.
 */
package com.ixtefen.events.bus;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.DataEventPoster;
import com.ixtefen.android.eventbus.core.EventBus;

class WatchStreamingFailEventPoster extends DataEventPoster {
    final EventHub eventHub;

    WatchStreamingFailEventPoster(EventHub eventHub) {
        this.eventHub = eventHub;
    }

    @Override
    public void post() {
        EventBus.publish("EVENT_WATCH_STREAMING_FAIL", new BusEvent(data), EventBus.BusType.NETWORK_BUS);
    }
}
