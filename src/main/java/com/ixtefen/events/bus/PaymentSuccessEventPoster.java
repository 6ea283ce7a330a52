/*
 * Publishes the inherited data in a BusEvent named PaymentSuccessEvent on the network bus;
 * EventHub declares that payload as TopupReply, while failure carries a String.
 */
package com.ixtefen.events.bus;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.DataEventPoster;
import com.ixtefen.android.eventbus.core.EventBus;

class PaymentSuccessEventPoster extends DataEventPoster {
    final EventHub eventHub;

    PaymentSuccessEventPoster(EventHub eventHub) {
        this.eventHub = eventHub;
    }

    @Override
    public void post() {
        EventBus.publish("PaymentSuccessEvent", new BusEvent(data), EventBus.BusType.NETWORK_BUS);
    }
}
