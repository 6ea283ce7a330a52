/*
 * Asks whether video broadcasting is permitted and waits for the answer. The request goes out
 * under job type 160. VideoBroadcastPermissionParser decodes the response and posts it, and
 * VideoBroadcastPermissionCallback stores it in response and releases the job. getResponse logs
 * the request, waits through sendAndWait and returns the stored response.
 */
package com.ixtefen.android.talktalk.plugin.jobs.misc;

import com.logging.core.Logger;
import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.plugin.network.ProtocolCodec;
import com.ixtefen.android.talktalk.plugin.network.processor.ResponseHandler;
import com.ixtefen.android.talktalk.plugin.requests.SyncRequest;
import com.ixtefen.android.talktalk.protocol.RequestVideoBroadcastPermission;
import com.ixtefen.android.talktalk.protocol.RequestVideoBroadcastPermissionResponse;

import java.io.IOException;

public class VideoBroadcastPermissionJob extends SyncRequest {
    /**
     * Null until the callback has handled a response event.
     */
    RequestVideoBroadcastPermissionResponse response;
    private EventHandler callback = new VideoBroadcastPermissionCallback(this);
    private RequestVideoBroadcastPermission request;

    public VideoBroadcastPermissionJob(RequestVideoBroadcastPermission request) {
        this.request = request;
    }

    @Override
    public void sendRequest() {
        // Unlike the other blocking jobs here, it uses sendAsync rather than send. getResponse
        // still does the waiting.
        sendAsync(160, request);
    }

    @Override
    public EventHandler createListener() {
        return callback;
    }

    public RequestVideoBroadcastPermissionResponse getResponse() {
        Logger.debug(request.toString());
        sendAndWait();
        return response;
    }

    public static class VideoBroadcastPermissionParser extends ResponseHandler {
        @Override
        public int getJobType() {
            return 160;
        }

        @Override
        public void onProcess(byte[] b, int size) throws IOException {
            // Decodes the first size bytes of b. On IOException, nothing is posted.
            RequestVideoBroadcastPermissionResponse inform =
                    ProtocolCodec.WIRE.parseFrom(b, 0, size, RequestVideoBroadcastPermissionResponse.class);
            EventBus.post(VideoBroadcastPermissionEventFactory.createEvent(inform));
        }

        public static class VideoBroadcastPermissionEventFactory {
            /**
             * The event name must match the action that VideoBroadcastPermissionCallback filters
             * on.
             */
            public static Event createEvent(RequestVideoBroadcastPermissionResponse user) {
                Event event = new Event("VideoBroadcastPermissionEvent");
                event.put("data", user);
                return event;
            }
        }
    }
}
