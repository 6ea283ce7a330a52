/*
 * Requests a list of channel IDs and waits for it. sendRequest logs and sends the
 * RequestChannelList under job type 16. ChannelListParser decodes the reply and, depending on the
 * list's Type, posts a Hot, My or Ent event. ChannelListCallback listens for all three, stores the
 * list in channelIdInfoList and releases the job so that getChannelIdInfoList can return it. Three
 * small factories build the events, and each puts the list under "data".
 */
package com.ixtefen.android.talktalk.plugin.jobs;

import com.logging.core.Logger;
import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.plugin.network.CommandNames;
import com.ixtefen.android.talktalk.plugin.network.ProtocolCodec;
import com.ixtefen.android.talktalk.plugin.network.processor.ResponseHandler;
import com.ixtefen.android.talktalk.plugin.requests.SyncRequest;
import com.ixtefen.android.talktalk.protocol.ChannelIdInfoList;
import com.ixtefen.android.talktalk.protocol.RequestChannelList;

import java.io.IOException;

public class ChannelListJob extends SyncRequest {

    /**
     * Set by ChannelListCallback from the event payload. It stays null until a list event has been
     * handled.
     */
    ChannelIdInfoList channelIdInfoList;
    EventHandler callback = new ChannelListCallback(this);
    private RequestChannelList request;

    public ChannelListJob(RequestChannelList request) {
        this.request = request;
    }

    @Override
    public void sendRequest() {
        Logger.debug("start %s", request.toString());
        super.send(16, request);
    }

    @Override
    public EventHandler createListener() {
        return callback;
    }

    public ChannelIdInfoList getChannelIdInfoList() {
        super.sendAndWait();
        return channelIdInfoList;
    }

    public static class ChannelListParser extends ResponseHandler {
        @Override
        public int getJobType() {
            return 16;
        }

        @Override
        public void onProcess(byte[] b, int size) throws IOException {
            // The base ResponseHandler receives the raw bytes first. Decoding happens only after
            // it returns.
            super.onProcess(b, size);
            ChannelIdInfoList list = ProtocolCodec.WIRE.parseFrom(b, 0, size, ChannelIdInfoList.class);
            cancelTimeout(CommandNames.getName(getJobType()));
            Logger.debug("onProcess %s", list.toString());
            // Type selects the event. EntChannel, MobileChannel and LiveShow all post
            // EntChannelIdInfoListEvent, while HotChannel and MyChannel post their own events. A
            // Type that matches none of the five values posts nothing, so no callback fires. For
            // example, a list whose Type equals LiveShow's value goes out as
            // EntChannelIdInfoListEvent, which ChannelListCallback's filter includes.
            if (list.Type.intValue() == RequestChannelList.RequestChannelType.EntChannel.getValue()) {
                EventBus.post(EntChannelEventFactory.createEvent(list));
            } else if (list.Type.intValue() == RequestChannelList.RequestChannelType.HotChannel.getValue()) {
                EventBus.post(HotChannelEventFactory.createEvent(list));
            } else if (list.Type.intValue() == RequestChannelList.RequestChannelType.MyChannel.getValue()) {
                EventBus.post(MyChannelEventFactory.createEvent(list));
            } else if (list.Type.intValue() == RequestChannelList.RequestChannelType.MobileChannel.getValue()) {
                //same to entchannel
                EventBus.post(EntChannelEventFactory.createEvent(list));
            } else if (list.Type.intValue() == RequestChannelList.RequestChannelType.LiveShow.getValue()) {
                EventBus.post(EntChannelEventFactory.createEvent(list));
            }
        }

        @Override
        public void onTimeout(String command) {
            // Only logs the command name. No event is posted.
            Logger.error("time out %s", command);
        }


        /**
         * Its event name is one of the three actions that ChannelListCallback filters on, so
         * changing the name here needs the same change in that filter.
         */
        public static class HotChannelEventFactory {
            public static Event createEvent(ChannelIdInfoList channelIdInfoList) {
                Event event = new Event("HotChannelIdInfoListEvent");
                event.put("data", channelIdInfoList);
                return event;
            }
        }

        public static class MyChannelEventFactory {
            public static Event createEvent(ChannelIdInfoList user) {
                Event event = new Event("MyChannelIdInfoListEvent");
                event.put("data", user);
                return event;
            }
        }

        public static class EntChannelEventFactory {
            public static Event createEvent(ChannelIdInfoList user) {
                Event event = new Event("EntChannelIdInfoListEvent");
                event.put("data", user);
                return event;
            }
        }

    }


}
