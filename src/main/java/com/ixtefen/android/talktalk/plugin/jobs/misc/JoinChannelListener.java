/*
 * Completes a JoinChannelRequest: a JoinChannelResultEvent carries the JoinChannelResult, which is
 * written to the owner's result field before the owner's latch is released.
 */
package com.ixtefen.android.talktalk.plugin.jobs.misc;

import android.content.Context;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventFilter;
import com.ixtefen.android.events.EventHandler;

class JoinChannelListener extends EventHandler {

    final JoinChannelRequest owner;

    JoinChannelListener(JoinChannelRequest request) {
        this.owner = request;
    }

    @Override
    protected void onEvent(Context c, Event event) {
        // Reads the PARAM_RESULT key through JoinChannelEvents, not the "data" key the other
        // listeners use.
        owner.result = JoinChannelRequest.JoinChannelEvents.fromEvent(event);
        owner.release();
    }

    @Override
    protected EventFilter createFilter() {
        return new EventFilter("JoinChannelResultEvent");
    }
}
