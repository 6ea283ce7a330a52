/*
 * Waits for the endpoint event that the parser posts, passes its ChannelEndPointInfo to the owning
 * ChannelEndPointJob and releases that job's wait.
 */
package com.ixtefen.android.talktalk.plugin.jobs;

import android.content.Context;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventFilter;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.protocol.ChannelEndPointInfo;

class ChannelEndPointCallback extends EventHandler {
    final ChannelEndPointJob job;

    ChannelEndPointCallback(ChannelEndPointJob job) {
        this.job = job;
    }

    @Override
    protected void onEvent(Context context, Event event) {
        // The payload is read from the "data" key that ChannelEndPointEventFactory writes. It is
        // stored before release() so that the waiting getter reads it rather than null.
        ChannelEndPointInfo list = (ChannelEndPointInfo) event.get("data");
        job.endpointInfo = list;
        job.release();
    }

    @Override
    protected EventFilter createFilter() {
        EventFilter eventFilter = new EventFilter();
        eventFilter.addAction("CHANNEL_ENDPOINT_EVENT");
        return eventFilter;
    }
}
