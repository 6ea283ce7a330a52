package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.core.eventbus.BusEventHandler;
import com.ixtefen.android.core.eventbus.BusSubscriber;
import com.ixtefen.android.core.eventbus.EventHub;

/**
 * Routes "NetworkSearchResponse" events on the network bus to SearchActivity. register and
 * unregister must use the same name, handler and bus type.
 */
public final class NetworkSearchSubscriber implements BusSubscriber {
    final SearchActivity activity;
    public NetworkSearchSubscriber(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void register() {
        EventHub.subscribe("NetworkSearchResponse", eventListener, EventHub.BusType.NETWORK_BUS);
    }

    @Override
    public void unregister() {
        EventHub.unsubscribe("NetworkSearchResponse", eventListener, EventHub.BusType.NETWORK_BUS);
    }

    /**
     * A single handler instance is created once, so unregister removes the same object that
     * register added.
     */
    private final BusEventHandler eventListener = new NetworkSearchEventListener(this);

}
