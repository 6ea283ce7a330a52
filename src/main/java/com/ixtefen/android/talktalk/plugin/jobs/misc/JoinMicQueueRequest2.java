/*
 * Pairs a mic-queue join request, sent as message 80, with a handler for message 64 that decodes
 * JoinMicQueue notices and posts them as MicQueueJoinEvent.
 */
package com.ixtefen.android.talktalk.plugin.jobs.misc;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.plugin.network.ProtocolCodec;
import com.ixtefen.android.talktalk.plugin.network.processor.ResponseHandler;
import com.ixtefen.android.talktalk.plugin.requests.SyncRequest;
import com.ixtefen.android.talktalk.protocol.JoinMicQueue;
import com.ixtefen.android.talktalk.protocol.JoinMicQueueRequest;
import com.logging.core.Logger;

import java.io.IOException;

public class JoinMicQueueRequest2 extends SyncRequest {

    private EventHandler listener;
    private JoinMicQueueRequest request;

    @Override
    public void sendRequest() {
        super.sendAsync(80, request);
    }

    @Override
    public EventHandler createListener() {
        return listener;
    }

    public static class JoinMicQueueHandler extends ResponseHandler {

        @Override
        public int commandId() {
            return 64;
        }

        @Override
        public void process(byte[] data, int len) throws IOException {
            JoinMicQueue p = ProtocolCodec.wire.parseFrom(data, 0, len, JoinMicQueue.class);
            Logger.d(p.toString());
            // Every decoded notice is posted, so any listener filtering on MicQueueJoinEvent
            // receives it whether or not a request is pending.
            mGlobalEvents.post(JoinMicQueueEvents.toEvent(p));
        }

        /**
         * fromEvent reads the same "data" key that toEvent writes, letting a listener on
         * MicQueueJoinEvent recover the JoinMicQueue notice.
         */
        public static class JoinMicQueueEvents {
            public static Event toEvent(JoinMicQueue reply) {
                Event event  = new Event("MicQueueJoinEvent");
                event.put("data", reply);
                return event;
            }

            public static JoinMicQueue fromEvent(Event event) {
                return (JoinMicQueue) event.get("data");
            }
        }
    }
}
