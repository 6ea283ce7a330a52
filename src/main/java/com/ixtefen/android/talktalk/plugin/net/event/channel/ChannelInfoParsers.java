/*
 * The constructor passes PushResponse the command id, event name and message class.
 * ChannelInfoParser.parse reads the ChannelAllInfo back out of a posted event through
 * PushResponse.data.
 */
package com.ixtefen.android.talktalk.plugin.net.event.channel;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.talktalk.plugin.network.server.handlers.PushResponse;
import com.ixtefen.android.talktalk.protocol.ChannelAllInfo;

/**
 * Push 10: the channel's configuration, posted as "ReceiveChannelConfigEvent".
 */
public class ChannelInfoParsers extends PushResponse<ChannelAllInfo> {

    public ChannelInfoParsers() {
        super(10, "ReceiveChannelConfigEvent", ChannelAllInfo.class);
    }

    public static class ChannelInfoParser {
        public static ChannelAllInfo parse(Event event) {
            return data(event);
        }
    }
}
