/*
 * Completes a FollowInfoRequest: a UserFollowInfoEvent delivers the UserFollowInfoReply into the
 * owner's reply field, then counts down its latch, unblocking execute.
 */
package com.ixtefen.android.talktalk.plugin.jobs.misc;

import android.content.Context;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventFilter;
import com.ixtefen.android.events.EventHandler;

class FollowInfoListener extends EventHandler {

    final FollowInfoRequest owner;

    FollowInfoListener(FollowInfoRequest request) {
        this.owner = request;
    }

    @Override
    protected void onEvent(Context c, Event event) {
        // Order matters: releasing first would let execute return before reply is set.
        owner.reply = FollowInfoRequest.FollowInfoHandler.FollowInfoEvents.fromEvent(event);
        owner.release();
    }

    @Override
    protected EventFilter createFilter() {
        EventFilter filter = new EventFilter();
        filter.addAction("UserFollowInfoEvent");
        return filter;
    }
}
