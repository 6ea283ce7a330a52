/*
 * Sends a broadcast command and waits up to three seconds for the outcome. Instances come only
 * from the three factories, each fixing the Command value. sendRequest sends the request under
 * message id 4, and the nested handler turns message 49 replies into EVENT_NOTIFY_ALL_AUDIENCE
 * events, which BroadcastListener writes into result before releasing the wait.
 */
package com.ixtefen.android.talktalk.plugin.jobs.misc;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.plugin.network.ProtocolCodec;
import com.ixtefen.android.talktalk.plugin.network.processor.ResponseHandler;
import com.ixtefen.android.talktalk.plugin.requests.SyncRequest;
import com.ixtefen.android.talktalk.protocol.BroadcastRequest;
import com.ixtefen.android.talktalk.protocol.BroadcastResult;

import java.io.IOException;

public class BroadcastNotifyRequest extends SyncRequest {

    private EventHandler listener = new BroadcastListener(this);

    private BroadcastRequest request;

    /**
     * Left null when no reply arrives within getTimeoutSeconds.
     */
    BroadcastResult result;
    
    /**
     * The constructor is private, so Command takes only the values the factories pass; for
     * example, createCommand10002 builds a request whose Command is 10002.
     */
    private BroadcastNotifyRequest(int command) {
        request = new BroadcastRequest.Builder().Command(command).build();
    }

    public static BroadcastNotifyRequest createCommand10001() {
        return new BroadcastNotifyRequest(10001);
    }

    public static BroadcastNotifyRequest createCommand10002() {
        return new BroadcastNotifyRequest(10002);
    }

    public static BroadcastNotifyRequest createCommand10003() {
        return new BroadcastNotifyRequest(10003);
    }

    @Override
    protected EventHandler createListener() {
        return listener;
    }

    @Override
    public void sendRequest() {
        super.sendAsync(4, request);
    }

    public BroadcastResult execute() {
        sendAndWait();
        return result;
    }

    /**
     * This is shorter than the ten-second SyncRequest default, so execute returns null about three
     * seconds after sending if no reply comes.
     */
    @Override
    protected long getTimeoutSeconds() {
        return 3;
    }

    public static class BroadcastHandler extends ResponseHandler {

        @Override
        public int commandId() {
            return 49;
        }

        @Override
        public void process(byte[] data, int len) throws IOException {
            super.process(data, len);

            BroadcastResult p = ProtocolCodec.wire.parseFrom(data, 0, len, BroadcastResult.class);
            mGlobalEvents.post(BroadcastEvents.toEvent(p));
        }

        /**
         * The action name must equal the filter string in BroadcastListener.
         */
        public static class BroadcastEvents {
            public static Event toEvent(BroadcastResult reply) {
                Event event  = new Event("EVENT_NOTIFY_ALL_AUDIENCE");
                event.put("data", reply);
                return event;
            }

            public static BroadcastResult fromEvent(Event event) {
                return (BroadcastResult) event.get("data");
            }
        }
    }
}
