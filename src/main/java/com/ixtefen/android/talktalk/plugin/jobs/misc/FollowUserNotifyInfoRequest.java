/*
 * The nested handler decodes message 198 as a FollowUserNotifyInfoResponse and saves it in the
 * app-wide FollowNotifyStore, without posting any event.
 */
package com.ixtefen.android.talktalk.plugin.jobs.misc;

import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.plugin.di.AppContext;
import com.ixtefen.android.talktalk.plugin.di.FollowNotifyStore;
import com.ixtefen.android.talktalk.plugin.network.ProtocolCodec;
import com.ixtefen.android.talktalk.plugin.network.processor.ResponseHandler;
import com.ixtefen.android.talktalk.plugin.requests.SyncRequest;
import com.ixtefen.android.talktalk.protocol.FollowUserNotifyInfoResponse;
import com.logging.core.Logger;

import java.io.IOException;

public class FollowUserNotifyInfoRequest extends SyncRequest {

    @Override
    protected EventHandler createListener() {
        return null;
    }

    @Override
    public void sendRequest() {


    }

    public static class FollowUserNotifyInfoHandler extends ResponseHandler {

        /**
         * Assigned on each process call and null until the first message is handled.
         */
        FollowNotifyStore notifier;

        @Override
        public int commandId() {
            return 198;
        }

        @Override
        public void process(byte[] data, int len) throws IOException {
            super.process(data, len);
            // The store is fetched from AppContext on every message, not cached, so the handler
            // follows whatever store AppContext currently returns.
            notifier = AppContext.getInstance().getFollowNotifyStore();
            FollowUserNotifyInfoResponse r = ProtocolCodec.wire.parseFrom(data, 0, len, FollowUserNotifyInfoResponse.class);
            // A null decode is only logged; nothing is saved.
            if (r != null) {
                Logger.d(r.toString());
                notifier.saveNotifyInfo(r);
            } else {
                Logger.e("FollowUserNotifyInfoResponse fail");
            }
        }
    }


}
