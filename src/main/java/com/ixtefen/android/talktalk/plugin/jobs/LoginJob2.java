/*
 * Logs a user in and blocks until the lobby answers. A job is built from either a LoginInfo or an
 * FBLoginInfo and sends the first as command 2 and the second as command 8. LoginProcessor parses
 * type-2 responses into a LoginUserInfo, marks the command handled and posts it under
 * LoginEvents.ACTION. LoginHandler copies that value into userInfo and releases the job, and
 * getUserInfo returns the field after sendAndWait.
 */
package com.ixtefen.android.talktalk.plugin.jobs;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.plugin.network.CommandNames;
import com.ixtefen.android.talktalk.plugin.network.ProtocolCodec;
import com.ixtefen.android.talktalk.plugin.network.processor.ResponseHandler;
import com.ixtefen.android.talktalk.plugin.requests.SyncRequest;
import com.ixtefen.android.talktalk.protocol.FBLoginInfo;
import com.ixtefen.android.talktalk.protocol.LoginInfo;
import com.ixtefen.android.talktalk.protocol.LoginUserInfo;
import com.logging.core.Logger;

import java.io.IOException;

public class LoginJob2 extends SyncRequest {

    private LoginInfo loginInfo;
    private FBLoginInfo fbLoginInfo;

    /**
     * Set only by LoginHandler; it stays null when the release comes from an
     * AccountErrorInfoEvent, so getUserInfo can return null.
     */
    volatile LoginUserInfo userInfo;



    public LoginJob2(LoginInfo info) {
        this.loginInfo = info;
    }

    public LoginJob2(FBLoginInfo info) {
        this.fbLoginInfo = info;
    }

    @Override
    public void sendRequest() {
        // Each constructor sets only one of the two fields, so the choice rests on whether
        // loginInfo is non-null.
        if (loginInfo != null) {
            super.send(2, loginInfo);
        } else {
            super.send(8, fbLoginInfo);
        }
    }


    public LoginUserInfo getUserInfo() {
        sendAndWait();
        return userInfo;
    }

    @Override
    protected EventHandler createListener() {
        return handler;
    }

    public static class LoginProcessor extends ResponseHandler {

        @Override
        public int getType() {
            return 2;
        }

        @Override
        public void onReceive(byte[] data, int length) throws IOException {
            Logger.info("LOGIN JOB -- processor receive response --");
            LoginUserInfo info = ProtocolCodec.WIRE.parseFrom(data, 0, length, LoginUserInfo.class);
            markHandled(CommandNames.nameOf(getType()));
            eventBus.post(LoginEvents.toEvent(info));
        }

        public static class LoginEvents {
            public static Event toEvent(LoginUserInfo userInfo) {
                Event event = new Event(ACTION);
                event.put(DATA, userInfo);
                return event;
            }

            public static LoginUserInfo fromEvent(Event event) {
                return (LoginUserInfo) event.get(DATA);
            }

            /**
             * LoginHandler filters on this action and compares event names against it to tell a
             * login result from an error event.
             */
            final static String ACTION = "simpleLoginEvent";
            private final static String DATA = "data";
        }

    }

    private EventHandler handler = new LoginHandler(this);
}
