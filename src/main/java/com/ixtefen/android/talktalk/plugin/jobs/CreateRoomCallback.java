/*
 * Stores the CreateMobileRoomReply carried by a "CreateRoomEvent" on the waiting CreateRoomJob,
 * then releases that job.
 */
package com.ixtefen.android.talktalk.plugin.jobs;

import android.content.Context;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventFilter;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.protocol.CreateMobileRoomReply;

class CreateRoomCallback extends EventHandler {
    final CreateRoomJob job;

    CreateRoomCallback(CreateRoomJob job) {
        this.job = job;
    }

    @Override
    protected void onEvent(Context context, Event event) {
        // Assigned before release() so that getReply reads the reply rather than null.
        job.reply = (CreateMobileRoomReply) event.get("data");
        job.release();
    }

    @Override
    protected EventFilter createFilter() {
        EventFilter eventFilter = new EventFilter();
        // This is the same name that CreateRoomEventFactory gives its event, and the two strings
        // must stay identical.
        eventFilter.addAction("CreateRoomEvent");
        return eventFilter;
    }
}
