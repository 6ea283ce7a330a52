/*
 * Publishes the inherited data value, wrapped in a BusEvent, under the name AllowUserAction on the
 * network bus; EventHub declares that payload as Participant.
 */
package com.ixtefen.events.bus;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.DataEventPoster;
import com.ixtefen.android.eventbus.core.EventBus;

class AllowUserActionEventPoster extends DataEventPoster {
    final EventHub eventHub;

    AllowUserActionEventPoster(EventHub eventHub) {
        this.eventHub = eventHub;
    }

    @Override
    public void post() {
        EventBus.publish("AllowUserAction", new BusEvent(data), EventBus.BusType.NETWORK_BUS);
    }
}
