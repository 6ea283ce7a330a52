package com.ixtefen.android.talktalk.plugin.di;

import android.content.Context;

import com.ixtefen.android.event.Event;
import com.ixtefen.android.event.EventFilter;
import com.ixtefen.android.event.EventHandler;
import com.ixtefen.android.talktalk.protocol.ErrorInfo;

class AccountErrorReceiver extends EventHandler {
    final AppContext appContext;

    AccountErrorReceiver(AppContext appContext) {
        this.appContext = appContext;
    }

    @Override
    protected EventFilter getFilter() {
        EventFilter filter = new EventFilter();
        filter.addEvent("AccountErrorInfoEvent");
        return filter;
    }

    @Override
    protected void onEvent(Context context, Event event) {
        switch (event.getName()) {
            case "AccountErrorInfoEvent":
                ErrorInfo info = (ErrorInfo) event.getData("data");
                if (ErrorInfo.ErrorCodeType.DuplicateUser == info.Type && appContext.duplicateUserListener != null) {
                    appContext.duplicateUserListener.onDuplicateUser();
                }
                break;
            default:
                break;
        }
    }

}
