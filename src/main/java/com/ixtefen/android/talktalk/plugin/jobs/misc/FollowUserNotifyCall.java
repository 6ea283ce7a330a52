/*
 * Sends a follow-notify request built from a user id and a command string, then waits for the
 * response. sendRequest uses id 196, while the reply arrives as id 197. The handler posts the
 * reply as an EventOnlineNotifyResponse, and FollowUserNotifyListener stores it in response and
 * releases the wait within ten seconds.
 */
package com.ixtefen.android.talktalk.plugin.jobs.misc;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.plugin.network.ProtocolCodec;
import com.ixtefen.android.talktalk.plugin.network.processor.ResponseHandler;
import com.ixtefen.android.talktalk.plugin.requests.SyncRequest;
import com.ixtefen.android.talktalk.protocol.FollowUserNotifyRequest;
import com.ixtefen.android.talktalk.protocol.FollowUserNotifyResponse;

import java.io.IOException;

public class FollowUserNotifyCall extends SyncRequest{

    private EventHandler listener = new FollowUserNotifyListener(this);

    FollowUserNotifyRequest request;

    /**
     * Filled by FollowUserNotifyListener; null if no response arrives before the timeout.
     */
    FollowUserNotifyResponse response;

    public FollowUserNotifyCall(int userId, String command) {
        request = new FollowUserNotifyRequest(userId, command);
    }

    @Override
    protected EventHandler createListener() {
        return listener;
    }

    @Override
    public void sendRequest() {
        sendAsync(196, request);
    }

    public FollowUserNotifyResponse execute() {
        sendAndWait();
        return response;
    }

    public static class FollowUserNotifyHandler extends ResponseHandler {

        @Override
        public int commandId() {
            return 197;
        }

        @Override
        public void process(byte[] data, int len) throws IOException {
            super.process(data, len);
            FollowUserNotifyResponse r = ProtocolCodec.wire.parseFrom(data, 0, len, FollowUserNotifyResponse.class);
            mGlobalEvents.post(FollowUserNotifyEvents.toEvent(r));
        }

        /**
         * Only toEvent exists: FollowUserNotifyListener reads the "data" key itself, so the key
         * and the action name must stay in step with that listener.
         */
        public static class FollowUserNotifyEvents{
            public static Event toEvent(FollowUserNotifyResponse reply) {
                Event event  = new Event("EventOnlineNotifyResponse");
                event.put("data", reply);
                return event;
            }
        }
    }
}
