/*
 * Completes a FollowUserNotifyCall: the "data" value of an EventOnlineNotifyResponse event is cast
 * to FollowUserNotifyResponse and stored in the owner's response field, then the owner's latch is
 * released.
 */
package com.ixtefen.android.talktalk.plugin.jobs.misc;

import android.content.Context;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventFilter;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.protocol.FollowUserNotifyResponse;

class FollowUserNotifyListener extends EventHandler {

    final FollowUserNotifyCall owner;

    FollowUserNotifyListener(FollowUserNotifyCall owner) {
        this.owner = owner;
    }

    @Override
    protected void onEvent(Context c, Event event) {
        // The value is cast directly because FollowUserNotifyEvents has no fromEvent; a data value
        // of another type throws ClassCastException here.
        owner.response = (FollowUserNotifyResponse) event.get("data");
        owner.release();
    }

    @Override
    protected EventFilter createFilter() {
        EventFilter filter = new EventFilter();
        filter.addAction("EventOnlineNotifyResponse");
        return filter;
    }
}
