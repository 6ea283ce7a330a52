/*
 * Sends a login request and turns the login response into an event. sendRequest sends loginInfo
 * under job type 9. LoginParser decodes the ZalsabexLoginResponse, cancels the login command's
 * timeout and posts the response through LoginEventFactory. The listener that the base class asks
 * for is the callback field.
 */
package com.ixtefen.android.talktalk.plugin.jobs;

import com.logging.core.Logger;
import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.plugin.network.CommandNames;
import com.ixtefen.android.talktalk.plugin.network.ProtocolCodec;
import com.ixtefen.android.talktalk.plugin.network.processor.ResponseHandler;
import com.ixtefen.android.talktalk.plugin.requests.SyncRequest;
import com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginInfo;
import com.ixtefen.android.talktalk.protocol.zalsabex.ZalsabexLoginResponse;

import java.io.IOException;

public class LoginJob extends SyncRequest {
    /**
     * Public status codes: idle 0, pending 1, success 2, failed 3, cancelled 4 and timeout 10. The
     * values are therefore not contiguous.
     */
    public static int statusIdle = 0;
    public static int statusPending = 1;
    public static int statusSuccess = 2;
    public static int statusFailed = 3;
    public static int statusCancelled = 4;
    public static int statusTimeout = 10;
    private ZalsabexLoginInfo loginInfo;
    private EventHandler callback;

    @Override
    public void sendRequest() {
        // Uses the same job type, 9, that LoginParser reports from getJobType.
        super.send(9, loginInfo);
    }

    @Override
    protected EventHandler createListener() {
        return callback;
    }

    public static class LoginParser extends ResponseHandler {
        @Override
        public int getJobType() {
            return 9;
        }


        @Override
        public void onProcess(byte[] b, int size) throws IOException {
            Logger.info("LOGIN JOB -- receive response --");
            ZalsabexLoginResponse login = ProtocolCodec.WIRE.parseFrom(b, 0, size, ZalsabexLoginResponse.class);
            // The timeout is cancelled only after a successful decode, keyed by the name
            // CommandNames returns for job type 9. A decode failure throws first and leaves the
            // timeout running.
            cancelTimeout(CommandNames.getName(getJobType()));
            EventBus.post(LoginEventFactory.createEvent(login));
        }

        public static class LoginEventFactory {
            public static Event createEvent(ZalsabexLoginResponse loginResponse) {
                // Listeners match on the exact name "ZalsaBexLoginEvent".
                Event event = new Event("ZalsaBexLoginEvent");
                event.put("data", loginResponse);
                return event;
            }
        }
    }
}
