/*
 * Fetches live channels synchronously. sendRequest sends the ChannelsRequest under job type 31.
 * LiveChannelsParser decodes the ChannelsReply and posts it as "GET_LIVE_CHANNELS".
 * LiveChannelsCallback then stores it in reply and releases the job so that getReply can return
 * it. LiveChannelsEventFactory both writes and reads the event payload.
 */
package com.ixtefen.android.talktalk.plugin.jobs;

import com.logging.core.Logger;
import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.plugin.network.ProtocolCodec;
import com.ixtefen.android.talktalk.plugin.network.processor.ResponseHandler;
import com.ixtefen.android.talktalk.plugin.requests.SyncRequest;
import com.ixtefen.android.talktalk.protocol.ChannelsReply;
import com.ixtefen.android.talktalk.protocol.ChannelsRequest;

import java.io.IOException;

public class LiveChannelsJob extends SyncRequest {

    /**
     * Written by LiveChannelsCallback. It is null until the reply event arrives.
     */
    ChannelsReply reply;
    private EventHandler callback = new LiveChannelsCallback(this);
    ChannelsRequest request;

    public LiveChannelsJob(ChannelsRequest request) {
        this.request = request;
    }

    @Override
    protected EventHandler createListener() {
        return callback;
    }


    @Override
    public void sendRequest() {
        super.send(31, request);
    }

    public ChannelsReply getReply() {
        sendAndWait();
        return reply;
    }


    public static class LiveChannelsParser extends ResponseHandler {

        @Override
        public int getJobType() {
            return 31;
        }

        @Override
        public void onProcess(byte[] b, int size) throws IOException {
            Logger.info("GET LIVE CHANNELS");
            ChannelsReply reply = ProtocolCodec.WIRE.parseFrom(b, 0, size, ChannelsReply.class);
            // An event is posted only after a successful decode. If parseFrom throws IOException,
            // no event is posted.
            EventBus.post(LiveChannelsEventFactory.createEvent(reply));
        }

        public static class LiveChannelsEventFactory {
            public static Event createEvent(ChannelsReply reply) {
                Event event = new Event("GET_LIVE_CHANNELS");
                event.put("data", reply);
                return event;
            }

            /**
             * Pairs with createEvent: it reads the same "data" key and casts the value back to
             * ChannelsReply. A payload of any other type would fail the cast.
             */
            public static ChannelsReply extractReply(Event evt) {
                return (ChannelsReply) evt.get("data");
            }
        }

    }

}
