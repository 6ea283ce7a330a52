package com.ixtefen.events.bus;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.DataEventPoster;
import com.ixtefen.android.eventbus.core.EventBus;

/**
 * The host's camera video is on in the watched room; the payload is the room id.
 */
class DjHasCameraVideoEventPoster extends DataEventPoster {
    final EventHub eventHub;

    DjHasCameraVideoEventPoster(EventHub eventHub) {
        this.eventHub = eventHub;
    }

    @Override
    public void post() {
        EventBus.publish("EVENT_DJ_HAS_CAMERA_VIDEO", new BusEvent(data), EventBus.BusType.NETWORK_BUS);
    }
}
