/*
 * The constructor hands PushResponse the command id, the event name and the message class.
 * VideoBroadcastStateParser.parse then reads the VideoBroadcastState back out of a posted event
 * through PushResponse.data.
 */
package com.ixtefen.android.talktalk.plugin.jobs.response.parsers;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.talktalk.plugin.network.server.handlers.PushResponse;
import com.ixtefen.android.talktalk.protocol.VideoBroadcastState;

/**
 * Push 161: the singer's video broadcast state, posted as "VideoBroadcastStateEvent".
 */
public class ResponseParsers extends PushResponse<VideoBroadcastState> {

    public ResponseParsers() {
        super(161, "VideoBroadcastStateEvent", VideoBroadcastState.class);
    }

    public static class VideoBroadcastStateParser {
        public static VideoBroadcastState parse(Event event) {
            return data(event);
        }
    }
}
