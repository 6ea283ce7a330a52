/*
 * Publishes the inherited data in a BusEvent named UploadProgressEvent on the network bus;
 * EventHub declares that payload as an Integer.
 */
package com.ixtefen.events.bus;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.DataEventPoster;
import com.ixtefen.android.eventbus.core.EventBus;

class UploadProgressEventPoster extends DataEventPoster {
    final EventHub eventHub;

    UploadProgressEventPoster(EventHub eventHub) {
        this.eventHub = eventHub;
    }

    @Override
    public void post() {
        EventBus.publish("UploadProgressEvent", new BusEvent(data), EventBus.BusType.NETWORK_BUS);
    }
}
