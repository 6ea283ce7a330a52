/*
 * Wraps the inherited data in a BusEvent and publishes it as event_notification_list on the
 * network bus; EventHub types the payload as a List of Participant.
 */
package com.ixtefen.events.bus;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.DataEventPoster;
import com.ixtefen.android.eventbus.core.EventBus;

class ParticipantListEventPoster extends DataEventPoster {
    final EventHub eventHub;

    ParticipantListEventPoster(EventHub eventHub) {
        this.eventHub = eventHub;
    }

    @Override
    public void post() {
        EventBus.publish("event_notification_list", new BusEvent(data), EventBus.BusType.NETWORK_BUS);
    }
}
