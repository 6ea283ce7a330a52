/*
 * Checks the lobby connection by sending a shared HelloInfo as command 1 and waiting for a reply.
 * KeepAliveProcessor parses type-1 responses into a HelloInfoResult and posts it on the event bus
 * under KeepAliveEvents.ACTION. KeepAliveHandler receives that event, sets hasResult and releases
 * the job. isConnected drives the round trip through sendAndWait and then reads hasResult.
 */
package com.ixtefen.android.talktalk.plugin.jobs;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.plugin.di.Constants;
import com.ixtefen.android.talktalk.plugin.network.ProtocolCodec;
import com.ixtefen.android.talktalk.plugin.network.processor.ResponseHandler;
import com.ixtefen.android.talktalk.plugin.requests.SyncRequest;
import com.ixtefen.android.talktalk.protocol.HelloInfo;
import com.ixtefen.android.talktalk.protocol.HelloInfoResult;

import java.io.IOException;

public class LobbyKeepAliveJob extends SyncRequest {

    /**
     * Written by KeepAliveHandler and read by isConnected; volatile makes the handler's write
     * visible to the thread that called isConnected.
     */
    volatile boolean hasResult = false;

    @Override
    protected EventHandler createListener() {
        return handler;
    }

    @Override
    protected long getTimeoutSeconds() {
        return 5;
    }

    @Override
    public void sendRequest() {
        super.send(1, helloInfo);
    }


    /**
     * One static message that every job instance shares, built once when the class loads.
     */
    public static HelloInfo helloInfo = new HelloInfo(Constants.CLIENT_INFO, 118);

    public static class KeepAliveProcessor extends ResponseHandler {
        @Override
        public int getType() {
            // Matches the command number that sendRequest passes to send, which pairs this
            // processor with the keep-alive request.
            return 1;
        }

        @Override
        public void onReceive(byte[] data, int length) throws IOException {
            HelloInfoResult result = ProtocolCodec.WIRE.parseFrom(data, 0, length, HelloInfoResult.class);
            eventBus.post(KeepAliveEvents.toEvent(result));
        }

        public static class KeepAliveEvents {

            public static Event toEvent(HelloInfoResult result) {
                Event event = new Event(ACTION);
                event.put(DATA, result);
                return event;
            }

            public static HelloInfoResult fromEvent(Event event) {
                return (HelloInfoResult) event.get(DATA);
            }

            final static String ACTION = "lobby_keep_alive";
            private final static String DATA = "data";
        }

    }

    private EventHandler handler = new KeepAliveHandler(this);

    public boolean isConnected() {

        sendAndWait();
        return hasResult;
    }
}
