/*
 * Creates a mobile room as a blocking request. sendRequest sends the CreateMobileRoom under job
 * type 30. CreateRoomParser decodes the CreateMobileRoomReply and posts it as "CreateRoomEvent".
 * CreateRoomCallback then stores it in reply and releases the job. getReply sends, waits and
 * returns that reply.
 */
package com.ixtefen.android.talktalk.plugin.jobs;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.plugin.network.ProtocolCodec;
import com.ixtefen.android.talktalk.plugin.network.processor.ResponseHandler;
import com.ixtefen.android.talktalk.plugin.requests.SyncRequest;
import com.ixtefen.android.talktalk.protocol.CreateMobileRoom;
import com.ixtefen.android.talktalk.protocol.CreateMobileRoomReply;

import java.io.IOException;

public class CreateRoomJob extends SyncRequest {
    private EventHandler callback = new CreateRoomCallback(this);
    /**
     * Filled by CreateRoomCallback. It is null until the reply event has been handled.
     */
    CreateMobileRoomReply reply;
    CreateMobileRoom request;

    public CreateRoomJob(CreateMobileRoom request) {
        this.request = request;
    }

    @Override
    protected EventHandler createListener() {
        return callback;
    }

    @Override
    public void sendRequest() {
        super.send(30, request);
    }

    public CreateMobileRoomReply getReply() {
        sendAndWait();
        return reply;
    }

    public static class CreateRoomParser extends ResponseHandler {

        @Override
        public int getJobType() {
            return 30;
        }

        @Override
        public void onProcess(byte[] b, int size) throws IOException {
            // The base handler sees the raw bytes before they are decoded here.
            super.onProcess(b, size);
            // Decodes only bytes 0 up to size of b. An IOException from a bad body stops the event
            // from being posted.
            CreateMobileRoomReply reply = ProtocolCodec.WIRE.parseFrom(b, 0, size, CreateMobileRoomReply.class);
            EventBus.post(CreateRoomEventFactory.createEvent(reply));
        }

        public static class CreateRoomEventFactory {
            public static Event createEvent(CreateMobileRoomReply reply) {
                Event event = new Event("CreateRoomEvent");
                event.put("data", reply);
                return event;
            }
        }

    }

}
