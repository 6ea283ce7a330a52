/*
 * Treats command 235 as the signal that the lobby server is connected: it ignores the payload,
 * tells the inherited connection monitor, then broadcasts a NetworkStatusEvent carrying CONNECTED.
 */
package com.ixtefen.android.talktalk.plugin.handlers;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.talktalk.di.ConnectionState;
import com.ixtefen.android.talktalk.plugin.network.processor.ResponseHandler;
import com.logging.core.Logger;

public class LobbyConnectedHandler extends ResponseHandler {

    @Override
    public int commandId() {
        return 235;
    }

    @Override
    public void process(byte[] data, int len) {
        Logger.d("-- lobby server connected!");

        // This runs before the post, so the monitor already reflects the connection when event
        // listeners run.
        connectionMonitor.onLobbyConnected();

        mGlobalEvents.post(NetworkStatusEvents.toEvent(ConnectionState.CONNECTED));
    }

    /**
     * toEvent and fromEvent share the "data" key; fromEvent's cast fails if that key holds
     * anything but a ConnectionState.
     */
    public static class NetworkStatusEvents {
        public static Event toEvent(ConnectionState status) {
            Event event  = new Event("NetworkStatusEvent");
            event.put("data", status);
            return event;
        }

        public static ConnectionState fromEvent(Event event) {
            return (ConnectionState) event.get("data");
        }
    }
}
