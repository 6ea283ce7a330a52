/*
 * Takes the ChannelsReply from a "GET_LIVE_CHANNELS" event, stores it in the waiting
 * LiveChannelsJob and releases it.
 */
package com.ixtefen.android.talktalk.plugin.jobs;

import android.content.Context;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventFilter;
import com.ixtefen.android.events.EventHandler;

class LiveChannelsCallback extends EventHandler {
    final LiveChannelsJob job;

    LiveChannelsCallback(LiveChannelsJob job) {
        this.job = job;
    }

    @Override
    protected void onEvent(Context context, Event event) {
        // Uses the factory's extractReply, so the "data" key is read in the same class that writes
        // it.
        job.reply = LiveChannelsJob.LiveChannelsParser.LiveChannelsEventFactory.extractReply(event);
        job.release();
    }

    @Override
    protected EventFilter createFilter() {
        return new EventFilter("GET_LIVE_CHANNELS");
    }
}
