/*
 * Completes a BroadcastNotifyRequest: on an EVENT_NOTIFY_ALL_AUDIENCE event it stores the
 * BroadcastResult in the owner's result field, then releases the owner's latch so execute can
 * return it.
 */
package com.ixtefen.android.talktalk.plugin.jobs.misc;

import android.content.Context;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventFilter;
import com.ixtefen.android.events.EventHandler;

class BroadcastListener extends EventHandler {

    final BroadcastNotifyRequest owner;

    BroadcastListener(BroadcastNotifyRequest request) {
        this.owner = request;
    }

    @Override
    protected void onEvent(Context c, Event event) {
        // The result is assigned before release so the waiting thread sees it.
        owner.result = BroadcastNotifyRequest.BroadcastHandler.BroadcastEvents.fromEvent(event);
        owner.release();
    }

    @Override
    protected EventFilter createFilter() {
        return new EventFilter("EVENT_NOTIFY_ALL_AUDIENCE");
    }
}
