/*
 * Decodes channel push 17 as RecvPublicChat and posts it as "ReceivePublicChatEvent";
 * EventConverter reads that payload back from the event's "data" entry for listeners.
 */
package com.ixtefen.android.talktalk.plugin.network.server.handlers;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.talktalk.protocol.RecvPublicChat;

/**
 * Push 17 of the channel server, posted as "ReceivePublicChatEvent".
 */
public class PublicChatResponse extends PushResponse<RecvPublicChat> {

    public PublicChatResponse() {
        super(17, "ReceivePublicChatEvent", RecvPublicChat.class);
    }

    public static class EventConverter {
        public static RecvPublicChat fromEvent(Event event) {
            return data(event);
        }
    }
}
