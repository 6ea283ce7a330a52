package com.ixtefen.android.talktalk.plugin.network.server.handlers;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.network.ProtocolCodec;
import com.ixtefen.android.talktalk.plugin.network.processor.ResponseHandler;
import com.ixtefen.android.talktalk.protocol.ChannelUserInfo;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Push 5: the users of the channel, posted as "ChannelUserListEvent" with an
 * ArrayList&lt;Participant&gt;. The body is a list of ChannelUserInfo in the form of a repeated
 * message field number 1 (tag byte 0x0a, varint length, message), one entry per user. The body
 * names no channel: the users are those of the channel and sub-channel this connection joined.
 */
public class UserListResponse extends ResponseHandler {

    @Override
    public int commandId() {
        return 5;
    }

    @Override
    public void process(byte[] data, int len) throws IOException {
        ArrayList<Participant> users = new ArrayList<>();
        int pos = 0;
        while (pos < len) {
            if (data[pos++] != 0x0a) {
                throw new IOException("user list: unexpected tag at " + (pos - 1));
            }
            int size = 0;
            int shift = 0;
            byte b;
            do {
                b = data[pos++];
                size |= (b & 0x7f) << shift;
                shift += 7;
            } while ((b & 0x80) != 0);
            byte[] entry = new byte[size];
            System.arraycopy(data, pos, entry, 0, size);
            pos += size;
            users.add(inJoinedChannel(new Participant(ProtocolCodec.wire.parseFrom(entry, ChannelUserInfo.class), false)));
        }
        mGlobalEvents.post(PushResponse.toEvent("ChannelUserListEvent", users));
    }

    public static class EventConverter {
        public static ArrayList<Participant> fromEvent(Event event) {
            return PushResponse.data(event);
        }
    }
}
