/*
 * Publishes an empty BusEvent named EVENT_SDK_STOPPED on the network bus; EventHub exposes it as
 * sdkStoppedEvent, a plain EventPoster without data.
 */
package com.ixtefen.events.bus;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventBus;
import com.ixtefen.android.eventbus.core.EventPoster;

class SdkStoppedEventPoster implements EventPoster {
    final EventHub eventHub;

    SdkStoppedEventPoster(EventHub eventHub) {
        this.eventHub = eventHub;
    }

    @Override
    public void post() {
        EventBus.publish("EVENT_SDK_STOPPED", new BusEvent(), EventBus.BusType.NETWORK_BUS);
    }
}
