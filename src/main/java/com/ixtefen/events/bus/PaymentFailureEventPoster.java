/*
 * Publishes the inherited data in a BusEvent named PaymentFailureEvent on the network bus;
 * EventHub declares the payload as a String, unlike the TopupReply on success.
 */
package com.ixtefen.events.bus;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.DataEventPoster;
import com.ixtefen.android.eventbus.core.EventBus;

class PaymentFailureEventPoster extends DataEventPoster {
    final EventHub eventHub;

    PaymentFailureEventPoster(EventHub eventHub) {
        this.eventHub = eventHub;
    }

    @Override
    public void post() {
        EventBus.publish("PaymentFailureEvent", new BusEvent(data), EventBus.BusType.NETWORK_BUS);
    }
}
