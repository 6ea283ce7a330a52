/*
 * Registers push 7 with PushResponse under the event name and body class handed to the base
 * constructor; EventConverter lets subscribers take the LeaveChannelResult back out of a posted
 * event.
 */
package com.ixtefen.android.talktalk.plugin.network.server.handlers;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.talktalk.protocol.LeaveChannelResult;

/**
 * Push 7 of the channel server, posted as "OtherUserLeaveChannelEvent".
 */
public class UserLeaveResponse extends PushResponse<LeaveChannelResult> {

    public UserLeaveResponse() {
        super(7, "OtherUserLeaveChannelEvent", LeaveChannelResult.class);
    }

    public static class EventConverter {
        public static LeaveChannelResult fromEvent(Event event) {
            return data(event);
        }
    }
}
