/*
 * Joins a channel and blocks until the join result arrives or ten seconds pass. The request goes
 * out as message 1. JoinChannelHandler handles message 3: it records the joined channel and
 * sub-channel in the connection monitor and posts a JoinChannelResultEvent, which
 * JoinChannelListener writes into result.
 */
package com.ixtefen.android.talktalk.plugin.jobs.misc;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.plugin.network.ProtocolCodec;
import com.ixtefen.android.talktalk.plugin.network.processor.ResponseHandler;
import com.ixtefen.android.talktalk.plugin.requests.SyncRequest;
import com.ixtefen.android.talktalk.protocol.JoinChannel;
import com.ixtefen.android.talktalk.protocol.JoinChannelResult;
import com.logging.core.Logger;

import java.io.IOException;

public class JoinChannelRequest extends SyncRequest {

    private EventHandler listener = new JoinChannelListener(this);
    private JoinChannel request;

    JoinChannelResult result;

    public JoinChannelRequest(JoinChannel request) {
        this.request = request;
    }

    @Override
    public void sendRequest() {
        super.sendAsync(1, request);
    }

    @Override
    public EventHandler createListener() {
        return listener;
    }

    public JoinChannelResult execute() {
        // Cleared first so a timeout returns null, not an earlier result held by this object.
        result = null;
        sendAndWait();
        return result;
    }

    public static class JoinChannelHandler extends ResponseHandler {

        @Override
        public int commandId() {
            return 3;
        }

        @Override
        public void process(byte[] data, int len) throws IOException {
            JoinChannelResult p = ProtocolCodec.wire.parseFrom(data, 0, len, JoinChannelResult.class);
            Logger.d("mobile stream joined " + p);
            // Recorded before the event is posted, so the monitor already knows the channel when
            // the waiting caller resumes; a result without JoinSubChannelResult throws
            // NullPointerException here.
            connectionMonitor.setJoined(p.ChannelId, p.JoinSubChannelResult.SubChannelId);
            mGlobalEvents.post(JoinChannelEvents.toEvent(p));

        }
    }

        /**
         * Nested in JoinChannelRequest itself rather than in the handler, and stores under
         * PARAM_RESULT; toEvent and fromEvent must keep using the same key.
         */
        public static class JoinChannelEvents {

            public static Event toEvent(JoinChannelResult result) {
                Event event  = new Event("JoinChannelResultEvent");
                event.put("PARAM_RESULT", result);
                return event;
            }

            public static JoinChannelResult fromEvent(Event p) {
                return (JoinChannelResult) p.get("PARAM_RESULT");
            }
        }

}
