/*
 * Wraps the inherited data in a BusEvent and publishes it as UploadCoverPhotoEvent on the network
 * bus; EventHub declares that payload as a String.
 */
package com.ixtefen.events.bus;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.DataEventPoster;
import com.ixtefen.android.eventbus.core.EventBus;

class UploadCoverPhotoEventPoster extends DataEventPoster {
    final EventHub eventHub;

    UploadCoverPhotoEventPoster(EventHub eventHub) {
        this.eventHub = eventHub;
    }

    @Override
    public void post() {
        EventBus.publish("UploadCoverPhotoEvent", new BusEvent(data), EventBus.BusType.NETWORK_BUS);
    }
}
