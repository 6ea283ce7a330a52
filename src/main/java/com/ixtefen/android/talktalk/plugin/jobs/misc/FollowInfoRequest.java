/*
 * Fetches a user's follow information synchronously. execute registers FollowInfoListener, sends
 * message 87 and waits up to ten seconds. FollowInfoHandler, also bound to id 87, decodes the
 * reply and posts it as a UserFollowInfoEvent, which the listener stores in reply.
 */
package com.ixtefen.android.talktalk.plugin.jobs.misc;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.plugin.network.ProtocolCodec;
import com.ixtefen.android.talktalk.plugin.network.processor.ResponseHandler;
import com.ixtefen.android.talktalk.plugin.requests.SyncRequest;
import com.ixtefen.android.talktalk.protocol.UserFollowInfoReply;
import com.ixtefen.android.talktalk.protocol.UserFollowInfoRequest;
import com.logging.core.Logger;

import java.io.IOException;

public class FollowInfoRequest extends SyncRequest {

    private EventHandler listener = new FollowInfoListener(this);

    private UserFollowInfoRequest request;

    /**
     * Null until the listener fills it, and still null when execute returns after a timeout.
     */
    UserFollowInfoReply reply;

    public FollowInfoRequest(UserFollowInfoRequest request) {
        this.request = request;
    }

    @Override
    public void sendRequest() {
        Logger.d("FollowInfoRequest %s", request);
        // Goes through Request.send and ConnectionManager.send, not the sendAsync path used by the
        // other requests here.
        super.send(87, request);
    }

    @Override
    public EventHandler createListener() {
        return listener;
    }

    public UserFollowInfoReply execute() {
        sendAndWait();
        return reply;
    }

    public static class FollowInfoHandler extends ResponseHandler {

        @Override
        public int commandId() {
            return 87;
        }

        /**
         * The decoded reply is logged and posted without inspection; the listener, not this
         * handler, hands it to the waiting request.
         */
        @Override
        public void process(byte[] data, int len) throws IOException {
            UserFollowInfoReply r = ProtocolCodec.wire.parseFrom(data, 0, len, UserFollowInfoReply.class);

            Logger.d("FollowInfoReplyProcessor %s", r);
            mGlobalEvents.post(FollowInfoEvents.toEvent(r));
        }

        public static class FollowInfoEvents {
            public static Event toEvent(UserFollowInfoReply reply) {
                Event event  = new Event("UserFollowInfoEvent");
                event.put("data", reply);
                return event;
            }

            public static UserFollowInfoReply fromEvent(Event event) {
                return (UserFollowInfoReply) event.get("data");
            }
        }
    }
}
