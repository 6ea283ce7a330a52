/*
 * Feeds network status events to a NetworkConnectionWaiter. Each CONNECTED or CONNECTION_FAIL
 * state records the outcome and counts down the waiter's latch.
 */
package com.ixtefen.android.talktalk.plugin.jobs;

import android.content.Context;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventFilter;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.di.ConnectionState;
import com.ixtefen.android.talktalk.plugin.handlers.LobbyConnectedHandler;

class NetworkStatusCallback extends EventHandler {
    final NetworkConnectionWaiter waiter;

    NetworkStatusCallback(NetworkConnectionWaiter waiter) {
        this.waiter = waiter;
    }

    @Override
    protected void onEvent(Context context, Event event) {
        ConnectionState state = LobbyConnectedHandler.NetworkStatusEvents.fromEvent(event);
        // Any other state is ignored, so the waiter keeps waiting until a deciding state arrives
        // or its ten-second limit passes.
        if (state == ConnectionState.CONNECTED) {
            // connected is written before countDown, so the woken thread reads the new value.
            waiter.connected = true;
            waiter.latch.countDown();
        } else if (state == ConnectionState.CONNECTION_FAIL) {
            waiter.connected = false;
            waiter.latch.countDown();
        }
    }

    @Override
    protected EventFilter createFilter() {
        EventFilter eventFilter = new EventFilter();
        eventFilter.addAction("NetworkStatusEvent");
        return eventFilter;
    }
}
