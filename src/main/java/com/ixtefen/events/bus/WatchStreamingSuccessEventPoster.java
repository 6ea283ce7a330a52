/*
 * Wraps the inherited data in a BusEvent and publishes it as EVENT_WATCH_STREAMING_SUCCESS on the
 * network bus; EventHub types the payload as an android.util.Pair of two Strings.
 */
package com.ixtefen.events.bus;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.DataEventPoster;
import com.ixtefen.android.eventbus.core.EventBus;

class WatchStreamingSuccessEventPoster extends DataEventPoster {
    final EventHub eventHub;

    WatchStreamingSuccessEventPoster(EventHub eventHub) {
        this.eventHub = eventHub;
    }

    @Override
    public void post() {
        EventBus.publish("EVENT_WATCH_STREAMING_SUCCESS", new BusEvent(data), EventBus.BusType.NETWORK_BUS);
    }
}
