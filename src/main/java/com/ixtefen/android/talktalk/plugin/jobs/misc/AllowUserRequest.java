/*
 * Sends an allow-user action and blocks for the reply. execute registers AllowUserListener, sends
 * command 134 and waits up to the default ten seconds. The nested handler decodes command 136
 * replies and posts them as EVENT_ALLOW_USER events, which the listener copies into response
 * before releasing the wait.
 */
package com.ixtefen.android.talktalk.plugin.jobs.misc;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.plugin.network.ProtocolCodec;
import com.ixtefen.android.talktalk.plugin.network.processor.ResponseHandler;
import com.ixtefen.android.talktalk.plugin.requests.SyncRequest;
import com.ixtefen.android.talktalk.protocol.AllowUserC2SAction;
import com.ixtefen.android.talktalk.protocol.AllowUserS2CAction;
import com.logging.core.Logger;

import java.io.IOException;

public class AllowUserRequest extends SyncRequest {

    /**
     * There is one listener per request, created with this as its owner, so createListener returns
     * the same instance that sendAndWait registers and later unregisters.
     */
    private EventHandler listener = new AllowUserListener(this);

    AllowUserC2SAction request;

    /**
     * Written by AllowUserListener; stays null if no reply arrives before the timeout.
     */
    AllowUserS2CAction response;

    public AllowUserRequest(boolean pause, int uid, int sessionId) {
        request = new AllowUserC2SAction(uid, pause, pause, sessionId);
    }

    public AllowUserS2CAction execute() {
        Logger.d(request.toString());
        // Returns once a reply releases the latch, the timeout elapses or the thread is
        // interrupted; each path falls through to return response.
        sendAndWait();
        return response;
    }

    @Override
    protected EventHandler createListener() {
        return listener;
    }

    @Override
    public void sendRequest() {
        sendAsync(134, request);
    }

    public static class AllowUserHandler extends ResponseHandler {
        @Override
        public int commandId() {
            return 136;
        }

        @Override
        public void process(byte[] data, int len) throws IOException {
            super.process(data, len);

            AllowUserS2CAction result = ProtocolCodec.wire.parseFrom(data, 0, len, AllowUserS2CAction.class);
            // A null decode posts nothing, so a waiting request simply times out.
            if (result != null) {
                Logger.d(result.toString());
                mGlobalEvents.post(AllowUserEvents.toEvent(result));
            }
            else {
                Logger.e("allowUserS2CAction = null");
            }
        }

        /**
         * The action name here must match AllowUserListener's filter, or replies never reach the
         * waiting request.
         */
        public static class AllowUserEvents {
            public static Event toEvent(AllowUserS2CAction reply) {
                Event event  = new Event("EVENT_ALLOW_USER");
                event.put("data", reply);
                return event;
            }

            public static AllowUserS2CAction fromEvent(Event event) {
                return (AllowUserS2CAction) event.get("data");
            }
        }
    }
}
