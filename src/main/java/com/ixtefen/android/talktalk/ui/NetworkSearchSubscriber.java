/*
 * Connects a SearchActivity to the network bus. bind registers one listener under the
 * "NetworkSearchResponse" key, and unbind removes that same listener.
 */
package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.eventbus.core.EventListener;
import com.ixtefen.android.eventbus.core.EventBinder;
import com.ixtefen.android.eventbus.core.EventBus;

public final class NetworkSearchSubscriber implements EventBinder {
    final SearchActivity activity;
    public NetworkSearchSubscriber(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bind() {
        EventBus.register("NetworkSearchResponse", eventListener, EventBus.BusType.NETWORK_BUS);
    }

    @Override
    public void unbind() {
        EventBus.unregister("NetworkSearchResponse", eventListener, EventBus.BusType.NETWORK_BUS);
    }

    /**
     * The listener is created once and held here so that unregister receives the exact instance
     * that register was given.
     */
    private final EventListener eventListener = new NetworkSearchEventListener(this);

}
