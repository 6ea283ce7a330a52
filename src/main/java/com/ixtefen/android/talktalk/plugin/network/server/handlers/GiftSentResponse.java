/*
 * Decodes channel push 194 as a SendGiftResponse and posts it as "GiftSentEvent"; EventConverter
 * reads that payload back from the event's "data" entry for listeners.
 */
package com.ixtefen.android.talktalk.plugin.network.server.handlers;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.talktalk.protocol.SendGiftResponse;

/**
 * Push 194 of the channel server, posted as "GiftSentEvent".
 */
public class GiftSentResponse extends PushResponse<SendGiftResponse> {

    public GiftSentResponse() {
        super(194, "GiftSentEvent", SendGiftResponse.class);
    }

    public static class EventConverter {
        public static SendGiftResponse fromEvent(Event event) {
            return data(event);
        }
    }
}
