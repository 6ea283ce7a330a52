/*
 * Requests the user's currency balance as command 85, either at once or after a delay, and applies
 * replies to the local profile. With a non-zero delay, Task.delay schedules a
 * UserCurrencyContinuation that calls sendDirect. UserCurrencyProcessor parses type-85 replies and
 * hands each one, with the current profile, to a UserCurrencyUpdateCallable on the UI thread. That
 * callable updates and saves the profile and posts a UserCurrencyUpdateEvent.
 */
package com.ixtefen.android.talktalk.plugin.jobs;

import bolts.Task;
import com.ixtefen.android.events.Event;
import com.ixtefen.android.talktalk.plugin.network.ProtocolCodec;
import com.ixtefen.android.talktalk.plugin.network.processor.ResponseHandler;
import com.ixtefen.android.talktalk.plugin.di.AppContext;
import com.ixtefen.android.talktalk.plugin.data.MyProfile;
import com.ixtefen.android.talktalk.plugin.requests.Request;
import com.ixtefen.android.talktalk.protocol.UserCurrencyReply;
import com.ixtefen.android.talktalk.protocol.UserCurrencyRequest;
import com.logging.core.Logger;
import com.squareup.wire.Message;

import java.io.IOException;

public class UserCurrencyJob extends Request {

    /**
     * Milliseconds to wait before sending; zero sends from within sendRequest itself.
     */
    private long delay = 0;
    UserCurrencyRequest request;

    public UserCurrencyJob(UserCurrencyRequest request, long delayMs) {
        this.request = request;
        this.delay = delayMs;
    }

    @Override
    public void sendRequest() {
        if (delay == 0) {
            super.send(85, request);
        } else {
            // The returned task is not kept, so sendRequest returns before the send happens.
            Task.delay(delay).continueWith(new UserCurrencyContinuation(this));
        }
    }

    // Lets the delayed continuation reach the inherited send.
    void sendDirect(int command, Message message) {
        super.send(command, message);
    }


    public static class UserCurrencyProcessor extends ResponseHandler {


        @Override
        public int getType() {
            return 85;
        }

        @Override
        public void onReceive(byte[] data, int length) throws IOException {
            final UserCurrencyReply update = ProtocolCodec.WIRE.parseFrom(data, 0, length, UserCurrencyReply.class);
            Logger.debug("new balance %s", update);
            final MyProfile user = AppContext.getInstance().getMyProfile();

            // The profile update, the save and the event post run on the UI thread; this method
            // returns without waiting for them.
            Task.call(new UserCurrencyUpdateCallable(this, user, update), Task.UI_THREAD_EXECUTOR);

        }

        public static class UserCurrencyEvents {
            public static Event toEvent(UserCurrencyReply reply) {
                Event event = new Event(ACTION);
                event.put(DATA, reply);
                return event;
            }


            private final static String ACTION = "UserCurrencyUpdateEvent";
            public final static String DATA = "data";
        }
    }
}
