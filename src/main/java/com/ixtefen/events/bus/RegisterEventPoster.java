/*
 * Publishes the inherited data in a BusEvent named RegisterEvent on the network bus; EventHub
 * types that payload as SignUpActivity.SignUpResult, shared with precheckEvent.
 */
package com.ixtefen.events.bus;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.DataEventPoster;
import com.ixtefen.android.eventbus.core.EventBus;

class RegisterEventPoster extends DataEventPoster {
    final EventHub eventHub;

    RegisterEventPoster(EventHub eventHub) {
        this.eventHub = eventHub;
    }

    @Override
    public void post() {
        EventBus.publish("RegisterEvent", new BusEvent(data), EventBus.BusType.NETWORK_BUS);
    }
}
