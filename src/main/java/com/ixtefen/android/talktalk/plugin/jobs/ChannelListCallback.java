/*
 * Fills the waiting ChannelListJob with whichever channel-ID list event arrives, then releases it.
 */
package com.ixtefen.android.talktalk.plugin.jobs;

import android.content.Context;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventFilter;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.protocol.ChannelIdInfoList;

class ChannelListCallback extends EventHandler {
    final ChannelListJob job;

    ChannelListCallback(ChannelListJob job) {
        this.job = job;
    }

    @Override
    protected void onEvent(Context context, Event event) {
        ChannelIdInfoList list = (ChannelIdInfoList) event.get("data");
        job.channelIdInfoList = list;
        job.release();
    }

    @Override
    protected EventFilter createFilter() {
        EventFilter eventFilter = new EventFilter();
        // Three actions are registered because ChannelListParser posts one of three event names,
        // chosen by the list's Type. The type is not checked here, so any of the three events
        // fills and releases the job.
        eventFilter.addAction("HotChannelIdInfoListEvent");
        eventFilter.addAction("MyChannelIdInfoListEvent");
        eventFilter.addAction("EntChannelIdInfoListEvent");
        return eventFilter;
    }
}
