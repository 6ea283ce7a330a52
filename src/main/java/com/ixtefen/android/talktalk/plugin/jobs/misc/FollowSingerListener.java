/*
 * Completes a FollowSingerRequest: a DataFollowSingerEvent supplies the FollowNotify, which is
 * stored in the owner's notify field before the owner's latch is released.
 */
package com.ixtefen.android.talktalk.plugin.jobs.misc;

import android.content.Context;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventFilter;
import com.ixtefen.android.events.EventHandler;

class FollowSingerListener extends EventHandler {

    final FollowSingerRequest owner;

    FollowSingerListener(FollowSingerRequest request) {
        owner = request;
    }

    @Override
    protected void onEvent(Context c, Event event) {
        // Set before release so execute reads the value after waking.
        owner.notify = FollowSingerRequest.FollowSingerHandler.FollowSingerEvents.fromEvent(event);
        owner.release();
    }

    @Override
    protected EventFilter createFilter() {
        return new EventFilter("DataFollowSingerEvent");
    }
}
