/*
 * Event handler that receives only the "AccountErrorInfoEvent" action, as limited by the filter
 * built in createFilter. onEvent reads the ErrorInfo stored under "data" and passes duplicate-user
 * errors to the listener held on AppContext.
 */
package com.ixtefen.android.talktalk.plugin.di;

import android.content.Context;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventFilter;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.protocol.ErrorInfo;

class AccountErrorReceiver extends EventHandler {
    final AppContext appContext;

    AccountErrorReceiver(AppContext appContext) {
        this.appContext = appContext;
    }

    @Override
    protected EventFilter createFilter() {
        EventFilter filter = new EventFilter();
        filter.addAction("AccountErrorInfoEvent");
        return filter;
    }

    @Override
    protected void onEvent(Context context, Event event) {
        switch (event.getName()) {
            case "AccountErrorInfoEvent":
                ErrorInfo info = (ErrorInfo) event.get("data");
                // The event is dropped silently unless the type is DuplicateUser and a listener
                // has been set through setDuplicateUserListener.
                if (ErrorInfo.ErrorCodeType.DuplicateUser == info.Type && appContext.duplicateUserListener != null) {
                    appContext.duplicateUserListener.onDuplicateUser();
                }
                break;
            default:
                break;
        }
    }

}
