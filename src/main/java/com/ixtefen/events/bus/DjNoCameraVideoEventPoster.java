/*
 * Wraps the inherited data in a BusEvent and publishes it as EVENT_DJ_NO_CAMERA_VIDEO on the
 * network bus; EventHub types that payload as Integer.
 */
package com.ixtefen.events.bus;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.DataEventPoster;
import com.ixtefen.android.eventbus.core.EventBus;

class DjNoCameraVideoEventPoster extends DataEventPoster {
    final EventHub eventHub;

    DjNoCameraVideoEventPoster(EventHub eventHub) {
        this.eventHub = eventHub;
    }

    @Override
    public void post() {
        EventBus.publish("EVENT_DJ_NO_CAMERA_VIDEO", new BusEvent(data), EventBus.BusType.NETWORK_BUS);
    }
}
