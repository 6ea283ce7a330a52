/*
 * Decodes channel push 65 as MicQueueInfo and posts it as "MicQueueInfoIncomingEvent";
 * EventConverter reads that payload back from the event's "data" entry for listeners.
 */
package com.ixtefen.android.talktalk.plugin.network.server.handlers;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.talktalk.protocol.MicQueueInfo;

/**
 * Push 65 of the channel server, posted as "MicQueueInfoIncomingEvent".
 */
public class MicQueueInfoResponse extends PushResponse<MicQueueInfo> {

    public MicQueueInfoResponse() {
        super(65, "MicQueueInfoIncomingEvent", MicQueueInfo.class);
    }

    public static class EventConverter {
        public static MicQueueInfo fromEvent(Event event) {
            return data(event);
        }
    }
}
