package com.ixtefen.android.talktalk.plugin.jobs;

import android.content.Context;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventFilter;
import com.ixtefen.android.events.EventHandler;
import com.logging.core.Logger;

/**
 * Copies the login result from the event into the owning job and then releases it; the lobby's
 * refusal (ErrorInfo) releases it with no result.
 */
class LoginHandler extends EventHandler {

    final LoginJob2 owner;

    LoginHandler(LoginJob2 job) {
        owner = job;
    }

    @Override
    protected void onEvent(Context context, Event event) {
        Logger.info("LOGIN JOB -- eventHandler response done --");
        // Store the result before release so the woken caller sees it.
        if (LoginJob2.LoginProcessor.LoginEvents.ACTION.equals(event.getName())) {
            owner.userInfo = LoginJob2.LoginProcessor.LoginEvents.fromEvent(event);
        }
        owner.release();
    }

    @Override
    protected EventFilter createFilter() {
        EventFilter filter = new EventFilter();
        filter.addAction(LoginJob2.LoginProcessor.LoginEvents.ACTION);
        filter.addAction("AccountErrorInfoEvent");
        return filter;
    }
}
