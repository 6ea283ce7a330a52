/*
 * Sends a follow request and waits up to three seconds for the server's FollowNotify. The outgoing
 * and incoming messages share id 195. The handler posts replies as a DataFollowSingerEvent, and
 * FollowSingerListener moves each one into notify and releases the wait.
 */
package com.ixtefen.android.talktalk.plugin.jobs.misc;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.plugin.network.ProtocolCodec;
import com.ixtefen.android.talktalk.plugin.network.processor.ResponseHandler;
import com.ixtefen.android.talktalk.plugin.requests.SyncRequest;
import com.ixtefen.android.talktalk.protocol.FollowNotify;
import com.ixtefen.android.talktalk.protocol.FollowRequest;

import java.io.IOException;

public class FollowSingerRequest extends SyncRequest {

    private EventHandler listener = new FollowSingerListener(this);

    private FollowRequest request;

    /**
     * Null until a reply arrives; execute returns null after the three-second timeout.
     */
    FollowNotify notify;

    public FollowSingerRequest(FollowRequest request) {
        this.request = request;
    }

    @Override
    public void sendRequest() {
        super.sendAsync(195, request);
    }

    @Override
    public EventHandler createListener() {
        return listener;
    }

    /**
     * Overrides the ten-second default from SyncRequest.
     */
    @Override
    protected long getTimeoutSeconds() {
        return 3;
    }

    public FollowNotify execute() {
        sendAndWait();
        return notify;
    }

    public static class FollowSingerHandler extends ResponseHandler {

        @Override
        public int commandId() {
            return 195;
        }

        @Override
        public void process(byte[] data, int len) throws IOException {
            FollowNotify notify = ProtocolCodec.wire.parseFrom(data, 0, len, FollowNotify.class);

            // Every message 195 is posted, whether or not a request is currently waiting for it.
            mGlobalEvents.post(FollowSingerEvents.toEvent(notify));
        }

        /**
         * The action name must match FollowSingerListener's filter.
         */
        public static class FollowSingerEvents {
            public static Event toEvent(FollowNotify notify) {
                Event event  = new Event("DataFollowSingerEvent");
                event.put("data", notify);
                return event;
            }

            public static FollowNotify fromEvent(Event event) {
                return (FollowNotify) event.get("data");
            }
        }
    }
}
