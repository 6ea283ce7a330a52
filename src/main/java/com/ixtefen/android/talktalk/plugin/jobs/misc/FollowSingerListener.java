package com.ixtefen.android.talktalk.plugin.jobs.misc;

import android.content.Context;

import com.ixtefen.android.eventbus.Event;
import com.ixtefen.android.eventbus.EventFilter;
import com.ixtefen.android.eventbus.EventHandler;

class FollowSingerListener extends EventHandler {

    final FollowSingerRequest owner;

    FollowSingerListener(FollowSingerRequest request) {
        owner = request;
    }

    @Override
    protected void onEvent(Context c, Event event) {
        // Written before release so it is visible after await. Any DataFollowSingerEvent seen
        // while registered counts as the reply.
        owner.notify = FollowSingerRequest.FollowSingerHandler.FollowSingerEvents.fromEvent(event);
        owner.release();
    }

    @Override
    protected EventFilter getFilter() {
        return new EventFilter("DataFollowSingerEvent");
    }
}
