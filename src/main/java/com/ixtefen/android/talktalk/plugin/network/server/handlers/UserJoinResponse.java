package com.ixtefen.android.talktalk.plugin.network.server.handlers;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.protocol.ChannelUserInfo;

/**
 * Push 6: another user joined the channel; posted as "OtherUserJoinChannelEvent" with a
 * Participant of the channel and sub-channel this connection joined (VIP state comes later with
 * the VIP update).
 */
public class UserJoinResponse extends PushResponse<ChannelUserInfo> {

    public UserJoinResponse() {
        super(6, "OtherUserJoinChannelEvent", ChannelUserInfo.class);
    }

    @Override
    protected Object payload(ChannelUserInfo info) {
        return inJoinedChannel(new Participant(info, false));
    }

    public static class EventConverter {
        public static Participant fromEvent(Event event) {
            return data(event);
        }
    }
}
