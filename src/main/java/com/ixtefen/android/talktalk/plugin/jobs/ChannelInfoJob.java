/*
 * Fetches channel summary info synchronously. sendRequest sends the RequestChannelInfo under job
 * type 17. ChannelInfoParser decodes the reply, cancels the command's timeout and posts an event.
 * ChannelInfoCallback then writes channelSimpleInfoList and releases the job, so
 * getChannelSimpleInfoList returns that list once sendAndWait completes.
 */
package com.ixtefen.android.talktalk.plugin.jobs;

import com.logging.core.Logger;
import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.plugin.network.CommandNames;
import com.ixtefen.android.talktalk.plugin.network.ProtocolCodec;
import com.ixtefen.android.talktalk.plugin.network.processor.ResponseHandler;
import com.ixtefen.android.talktalk.plugin.requests.SyncRequest;
import com.ixtefen.android.talktalk.protocol.ChannelSimpleInfoList;
import com.ixtefen.android.talktalk.protocol.RequestChannelInfo;

import java.io.IOException;

public class ChannelInfoJob extends SyncRequest {
    /**
     * Written only by ChannelInfoCallback. It is null until a reply has been handled.
     */
    ChannelSimpleInfoList channelSimpleInfoList;
    public RequestChannelInfo request;
    private EventHandler callback = new ChannelInfoCallback(this);

    public ChannelInfoJob(RequestChannelInfo request) {
        this.request = request;
    }

    @Override
    public void sendRequest() {
        super.send(17, request);
    }

    public ChannelSimpleInfoList getChannelSimpleInfoList() {
        super.sendAndWait();
        return channelSimpleInfoList;
    }

    @Override
    protected EventHandler createListener() {
        return callback;
    }

    public static class ChannelInfoParser extends ResponseHandler {
        @Override
        public int getJobType() {
            return 17;
        }

        @Override
        public void onTimeout(String command) {
            // Only logs. Nothing here releases the waiting job on timeout.
            Logger.error("time out %s", command);
        }

        @Override
        public void onProcess(byte[] b, int size) throws IOException {
            // Parsing comes before cancelTimeout, so a malformed body throws IOException before
            // the timeout is cancelled or any event is posted.
            ChannelSimpleInfoList list = ProtocolCodec.WIRE.parseFrom(b, 0, size, ChannelSimpleInfoList.class);
            // The timeout is looked up by the command name that CommandNames returns for job type
            // 17.
            cancelTimeout(CommandNames.getName(getJobType()));
            EventBus.post(ChannelInfoEventFactory.createEvent(list));
        }

        public static class ChannelInfoEventFactory {
            public static Event createEvent(ChannelSimpleInfoList user) {
                Event event = new Event("ChannelSimpleInfoListEvent");
                event.put("data", user);
                return event;
            }
        }

    }

}
