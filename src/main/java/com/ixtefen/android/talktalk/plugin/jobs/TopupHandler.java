/*
 * Receives top-up outcome events for a TopupJob, stores the TopupReply they carry in the job's
 * reply field and releases the job so that getReply can return.
 */
package com.ixtefen.android.talktalk.plugin.jobs;

import android.content.Context;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventFilter;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.protocol.TopupReply;

class TopupHandler extends EventHandler {

    final TopupJob owner;

    TopupHandler(TopupJob job) {
        owner = job;
    }

    @Override
    protected void onEvent(Context context, Event event) {
        // The "data" key matches TopupEvents.DATA, which is private to TopupJob.
        owner.reply = (TopupReply) event.get("data");
        owner.release();
    }

    @Override
    protected EventFilter createFilter() {
        EventFilter filter = new EventFilter();
        filter.addAction(TopupJob.TopupEvents.ACTION);
        return filter;
    }
}
