/*
 * Sends a TopupRequest as command 94 and blocks for the outcome. TopupProcessor parses type-94
 * responses into a TopupReply, marks the command handled and posts the reply under
 * TopupEvents.ACTION. TopupHandler stores the reply in this job and releases it, and getReply
 * returns the field after sendAndWait.
 */
package com.ixtefen.android.talktalk.plugin.jobs;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.plugin.network.CommandNames;
import com.ixtefen.android.talktalk.plugin.network.ProtocolCodec;
import com.ixtefen.android.talktalk.plugin.network.processor.ResponseHandler;
import com.ixtefen.android.talktalk.plugin.requests.SyncRequest;
import com.ixtefen.android.talktalk.protocol.TopupReply;
import com.ixtefen.android.talktalk.protocol.TopupRequest;

import java.io.IOException;

public class TopupJob extends SyncRequest {

    private TopupRequest request;
    /**
     * Written by TopupHandler; it stays null until a TopupOutcomeEvent is handled.
     */
    TopupReply reply;

    private EventHandler handler;

    public TopupJob(TopupRequest request) {
        handler = new TopupHandler(this);
        this.request = request;
    }

    @Override
    protected EventHandler createListener() {
        return handler;
    }

    @Override
    @Deprecated
    public void sendRequest() {
        super.send(94, request);
    }


    public TopupReply getReply() {
        sendAndWait();
        return reply;
    }
    
    public static class TopupProcessor extends ResponseHandler {

        @Override
        public int getType() {
            return 94;
        }

        @Override
        public void onReceive(byte[] data, int length) throws IOException {
            TopupReply reply = ProtocolCodec.WIRE.parseFrom(data, 0, length, TopupReply.class);
            markHandled(CommandNames.nameOf(getType()));
            eventBus.post(TopupEvents.toEvent(reply));
        }

        @Override
        public void onTimeout(String originalSender) {
            // Posts a bare action with no reply attached; TopupHandler's filter lists only
            // TopupEvents.ACTION.
            eventBus.postAction(ACTION_TIMEOUT);
        }

        final String ACTION_TIMEOUT = "TOPUP_TIMEOUT_EVENT";
    }

    public static class TopupEvents {
        public static Event toEvent(TopupReply reply) {
            Event event = new Event(ACTION);
            event.put(DATA, reply);
            return event;
        }

        final static String ACTION = "TopupOutcomeEvent";
        private final static String DATA = "data";
    }

}
