/*
 * Marks the waiting TokenJob's token as ready when a "GetTokenEvent" arrives, then releases it.
 * The event's payload is not read.
 */
package com.ixtefen.android.talktalk.plugin.jobs;

import android.content.Context;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventFilter;
import com.ixtefen.android.events.EventHandler;

class TokenCallback extends EventHandler {
    final TokenJob job;

    TokenCallback(TokenJob TokenJob) {
        this.job = TokenJob;
    }

    @Override
    protected void onEvent(Context context, Event event) {
        // Set before release() so that isTokenReady returns true after its wait.
        job.tokenReady = true;
        job.release();
    }

    @Override
    protected EventFilter createFilter() {
        EventFilter eventFilter = new EventFilter();
        eventFilter.addAction("GetTokenEvent");
        return eventFilter;
    }
}
