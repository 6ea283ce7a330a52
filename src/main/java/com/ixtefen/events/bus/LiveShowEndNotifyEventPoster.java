/*
 * Wraps the inherited data in a BusEvent and publishes it as EVENT_LIVE_SHOW_END_NOTIFY on the
 * network bus; EventHub types the payload as BroadcastResult.
 */
package com.ixtefen.events.bus;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.DataEventPoster;
import com.ixtefen.android.eventbus.core.EventBus;

class LiveShowEndNotifyEventPoster extends DataEventPoster {
    final EventHub eventHub;

    LiveShowEndNotifyEventPoster(EventHub eventHub) {
        this.eventHub = eventHub;
    }

    @Override
    public void post() {
        EventBus.publish("EVENT_LIVE_SHOW_END_NOTIFY", new BusEvent(data), EventBus.BusType.NETWORK_BUS);
    }
}
