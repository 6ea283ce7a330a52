/*
 * Stores the video broadcast permission response from a "VideoBroadcastPermissionEvent" on the
 * waiting VideoBroadcastPermissionJob, then releases that job.
 */
package com.ixtefen.android.talktalk.plugin.jobs.misc;

import android.content.Context;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventFilter;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.protocol.RequestVideoBroadcastPermissionResponse;

class VideoBroadcastPermissionCallback extends EventHandler {
    final VideoBroadcastPermissionJob job;

    VideoBroadcastPermissionCallback(VideoBroadcastPermissionJob job) {
        this.job = job;
    }

    @Override
    protected void onEvent(Context context, Event event) {
        // The cast expects the RequestVideoBroadcastPermissionResponse that
        // VideoBroadcastPermissionEventFactory puts under "data". The field is set before
        // release() so that getResponse sees it.
        job.response = (RequestVideoBroadcastPermissionResponse) event.get("data");
        job.release();
    }

    @Override
    protected EventFilter createFilter() {
        EventFilter eventFilter = new EventFilter();
        eventFilter.addAction("VideoBroadcastPermissionEvent");
        return eventFilter;
    }
}
