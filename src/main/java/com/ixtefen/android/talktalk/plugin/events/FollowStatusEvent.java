package com.ixtefen.android.talktalk.plugin.events;

import android.util.Pair;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.talktalk.plugin.network.server.handlers.PushResponse;
import com.ixtefen.android.talktalk.protocol.FollowStatus;

/**
 * The follow result for the UI: the new status and the follower count, as
 * "FollowSingerResponseEvent".
 */
public class FollowStatusEvent {

    public static class Events {
        public static Event toEvent(Pair<FollowStatus, Integer> status) {
            return PushResponse.toEvent("FollowSingerResponseEvent", status);
        }

        public static Pair<FollowStatus, Integer> fromEvent(Event event) {
            return PushResponse.data(event);
        }
    }
}
