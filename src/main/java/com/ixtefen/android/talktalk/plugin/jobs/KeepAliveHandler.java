/*
 * Listens for keep-alive response events and tells its LobbyKeepAliveJob whether the event carried
 * a parsed HelloInfoResult, then releases the job so that its waiting call can return.
 */
package com.ixtefen.android.talktalk.plugin.jobs;

import android.content.Context;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventFilter;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.protocol.HelloInfoResult;

class KeepAliveHandler extends EventHandler {

    final LobbyKeepAliveJob owner;

    KeepAliveHandler(LobbyKeepAliveJob owner) {
        this.owner = owner;
    }

    @Override
    protected void onEvent(Context context, Event event) {
        HelloInfoResult result = LobbyKeepAliveJob.KeepAliveProcessor.KeepAliveEvents.fromEvent(event);
        // True only when the event holds a result; an event without the data entry still releases
        // the job but records no result.
        owner.hasResult = result != null;
        owner.release();
    }

    @Override
    protected EventFilter createFilter() {
        EventFilter filter = new EventFilter();
        filter.addAction(LobbyKeepAliveJob.KeepAliveProcessor.KeepAliveEvents.ACTION);
        return filter;
    }

}
