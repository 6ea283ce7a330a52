/*
 * Publishes the inherited data in a BusEvent named LoginEvent on the network bus; EventHub
 * declares that payload as MyProfile, the same type refreshUserUiEvent carries.
 */
package com.ixtefen.events.bus;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.DataEventPoster;
import com.ixtefen.android.eventbus.core.EventBus;

class LoginEventPoster extends DataEventPoster {
    final EventHub eventHub;

    LoginEventPoster(EventHub eventHub) {
        this.eventHub = eventHub;
    }

    @Override
    public void post() {
        EventBus.publish("LoginEvent", new BusEvent(data), EventBus.BusType.NETWORK_BUS);
    }
}
