/*
 * Publishes an empty BusEvent named PopularChannelStartLoading on the network bus; like the
 * discovery loading poster, its name has no Event suffix.
 */
package com.ixtefen.events.bus;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventBus;
import com.ixtefen.android.eventbus.core.EventPoster;

class PopularChannelStartLoadingEventPoster implements EventPoster {
    final EventHub eventHub;

    PopularChannelStartLoadingEventPoster(EventHub eventHub) {
        this.eventHub = eventHub;
    }

    @Override
    public void post() {
        EventBus.publish("PopularChannelStartLoading", new BusEvent(), EventBus.BusType.NETWORK_BUS);
    }
}
