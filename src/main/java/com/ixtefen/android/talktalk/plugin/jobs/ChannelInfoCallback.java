/*
 * Receives the channel summary event, stores its list on the waiting ChannelInfoJob and releases
 * that job.
 */
package com.ixtefen.android.talktalk.plugin.jobs;

import android.content.Context;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventFilter;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.protocol.ChannelSimpleInfoList;

class ChannelInfoCallback extends EventHandler {
    final ChannelInfoJob job;

    ChannelInfoCallback(ChannelInfoJob job) {
        this.job = job;
    }

    @Override
    protected void onEvent(Context context, Event event) {
        // Reads the "data" entry that ChannelInfoEventFactory puts in. The list is assigned before
        // release() so that the job's getter returns it.
        ChannelSimpleInfoList list = (ChannelSimpleInfoList) event.get("data");
        job.channelSimpleInfoList = list;
        job.release();
    }

    @Override
    protected EventFilter createFilter() {
        EventFilter eventFilter = new EventFilter();
        // This name must stay equal to the name that ChannelInfoEventFactory gives its event.
        eventFilter.addAction("ChannelSimpleInfoListEvent");
        return eventFilter;
    }
}
