/*
 * Requests a token and reports whether one arrived. sendRequest sends the RequestToken under job
 * type 49. For one result type only, TokenParser decodes the result, saves the token and posts
 * "GetTokenEvent". TokenCallback then sets tokenReady and releases the job.
 */
package com.ixtefen.android.talktalk.plugin.jobs;

import com.logging.core.Logger;
import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.plugin.network.ProtocolCodec;
import com.ixtefen.android.talktalk.plugin.network.processor.ResponseHandler;
import com.ixtefen.android.talktalk.plugin.requests.SyncRequest;
import com.ixtefen.android.talktalk.protocol.RequestToken;
import com.ixtefen.android.talktalk.protocol.RequestTokenResult;

import java.io.IOException;

public class TokenJob extends SyncRequest {

    /**
     * Starts false, and only TokenCallback sets it to true. False therefore means no qualifying
     * result was handled.
     */
    boolean tokenReady = false;
    private EventHandler callback = new TokenCallback(this);
    private RequestToken request;

    public TokenJob(RequestToken request) {
        this.request = request;
    }

    @Override
    public void sendRequest() {
        Logger.debug(request.toString());
        super.send(49, request);
    }

    @Override
    public EventHandler createListener() {
        return callback;
    }

    public boolean isTokenReady() {
        super.sendAndWait();
        return tokenReady;
    }

    public static class TokenParser extends ResponseHandler {

        @Override
        public int getJobType() {
            return 49;
        }

        @Override
        public void onProcess(byte[] b, int size) throws IOException {
            RequestTokenResult result = ProtocolCodec.WIRE.parseFrom(b, 0, size, RequestTokenResult.class);
            // Only a result whose Type is 5 stores the token and posts the event. Any other Type
            // is dropped, and the waiting job gets no event from here.
            if (result.Type.intValue() == 5) {
                // The token is saved with the current time in milliseconds before the event is
                // posted.
                TokenStore.save(result.Token, System.currentTimeMillis());
                EventBus.post(TokenEventFactory.createEvent(result));
            }
        }

        public static class TokenEventFactory {
            public static Event createEvent(RequestTokenResult bttoken) {
                Event event = new Event("GetTokenEvent");
                event.put("data", bttoken);
                return event;
            }
        }

    }


}
