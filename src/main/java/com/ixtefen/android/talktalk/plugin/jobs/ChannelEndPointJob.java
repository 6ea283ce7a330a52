/*
 * Requests a channel endpoint and blocks until the reply arrives. sendRequest sends the request
 * under job type 27, and ChannelEndPointParser decodes the matching reply and posts it as an
 * event. ChannelEndPointCallback then stores the decoded info on this job and releases it.
 * getEndpointInfo drives this round trip through sendAndWait and returns the stored value.
 */
package com.ixtefen.android.talktalk.plugin.jobs;

import com.logging.core.Logger;
import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.plugin.network.ProtocolCodec;
import com.ixtefen.android.talktalk.plugin.network.processor.ResponseHandler;
import com.ixtefen.android.talktalk.plugin.requests.SyncRequest;
import com.ixtefen.android.talktalk.protocol.ChannelEndPointInfo;
import com.ixtefen.android.talktalk.protocol.RequestChannelEndPoint;

import java.io.IOException;

public class ChannelEndPointJob extends SyncRequest {
    /**
     * Package-private so that ChannelEndPointCallback can write it. It stays null until a reply
     * event has been handled.
     */
    ChannelEndPointInfo endpointInfo;
    private EventHandler callback = new ChannelEndPointCallback(this);
    private RequestChannelEndPoint request;

    public ChannelEndPointJob(RequestChannelEndPoint request) {
        this.request = request;
    }

    @Override
    public void sendRequest() {
        Logger.debug(request.toString());
        super.send(27, request);
    }

    @Override
    public EventHandler createListener() {
        return callback;
    }

    public ChannelEndPointInfo getEndpointInfo() {
        super.sendAndWait();
        // A null result is logged as an error but is still returned, so callers must check for
        // null.
        if (endpointInfo != null) {
            Logger.debug("get endpoint %s", endpointInfo.toString());
        } else {
            Logger.error("failed to get endpoint");
        }
        return endpointInfo;
    }

    public static class ChannelEndPointParser extends ResponseHandler {
        @Override
        public int getJobType() {
            return 27;
        }

        @Override
        public void onProcess(byte[] b, int size) throws IOException {
            // Decodes only the first size bytes of b. A malformed body raises IOException and no
            // event is posted.
            ChannelEndPointInfo info = ProtocolCodec.WIRE.parseFrom(b, 0, size, ChannelEndPointInfo.class);
            EventBus.post(ChannelEndPointEventFactory.createEvent(info));
        }

        public static class ChannelEndPointEventFactory {
            public static Event createEvent(ChannelEndPointInfo endPointInfo) {
                Event event = new Event("CHANNEL_ENDPOINT_EVENT");
                event.put("data", endPointInfo);
                return event;
            }
        }
    }
}
