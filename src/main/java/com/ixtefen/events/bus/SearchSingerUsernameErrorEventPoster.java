/*
 * Wraps the inherited data in a BusEvent and publishes it as SearchSingerUsernameErrorEvent on the
 * network bus; EventHub declares that payload as a String.
 */
package com.ixtefen.events.bus;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.DataEventPoster;
import com.ixtefen.android.eventbus.core.EventBus;

class SearchSingerUsernameErrorEventPoster extends DataEventPoster {
    final EventHub eventHub;

    SearchSingerUsernameErrorEventPoster(EventHub eventHub) {
        this.eventHub = eventHub;
    }

    @Override
    public void post() {
        EventBus.publish("SearchSingerUsernameErrorEvent", new BusEvent(data), EventBus.BusType.NETWORK_BUS);
    }
}
