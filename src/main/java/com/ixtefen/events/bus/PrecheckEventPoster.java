/*
 * Publishes the inherited data in a BusEvent named PrecheckEvent on the network bus; EventHub
 * types it as SignUpActivity.SignUpResult, the same as registerEvent.
 */
package com.ixtefen.events.bus;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.DataEventPoster;
import com.ixtefen.android.eventbus.core.EventBus;

class PrecheckEventPoster extends DataEventPoster {
    final EventHub eventHub;

    PrecheckEventPoster(EventHub eventHub) {
        this.eventHub = eventHub;
    }

    @Override
    public void post() {
        EventBus.publish("PrecheckEvent", new BusEvent(data), EventBus.BusType.NETWORK_BUS);
    }
}
