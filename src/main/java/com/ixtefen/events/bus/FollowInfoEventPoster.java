package com.ixtefen.events.bus;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventBus;
import com.ixtefen.android.eventbus.core.EventPoster;

class FollowInfoEventPoster implements EventPoster {
    final EventHub eventHub;

    FollowInfoEventPoster(EventHub eventHub) {
        this.eventHub = eventHub;
    }

    @Override
    public void post() {
        // No payload: the followed users are in ChannelCollection when this is posted.
        EventBus.publish("FollowInfoEvent", new BusEvent(), EventBus.BusType.NETWORK_BUS);
    }
}
