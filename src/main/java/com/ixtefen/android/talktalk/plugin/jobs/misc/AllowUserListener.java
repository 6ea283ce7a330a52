/*
 * Bridges the event bus to a waiting AllowUserRequest: an EVENT_ALLOW_USER event stores the
 * decoded reply on the owner and releases its latch, waking the thread blocked in sendAndWait.
 */
package com.ixtefen.android.talktalk.plugin.jobs.misc;

import android.content.Context;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventFilter;
import com.ixtefen.android.events.EventHandler;

class AllowUserListener extends EventHandler {

    final AllowUserRequest owner;

    AllowUserListener(AllowUserRequest owner) {
        this.owner = owner;
    }

    @Override
    protected void onEvent(Context c, Event event) {
        // The reply is assigned before release so the woken caller reads it in execute.
        owner.response = AllowUserRequest.AllowUserHandler.AllowUserEvents.fromEvent(event);
        owner.release();
    }

    @Override
    protected EventFilter createFilter() {
        EventFilter filter = new EventFilter();
        filter.addAction("EVENT_ALLOW_USER");
        return filter;
    }

}
