package com.ixtefen.android.talktalk.plugin;

import android.content.Context;

import com.ixtefen.android.event.Event;
import com.ixtefen.android.event.EventFilter;
import com.ixtefen.android.event.EventHandler;

/**
 * createFilter adds no actions, so no event reaches onEvent. A case here takes effect only once
 * its action is added.
 */
class PcLiveShowNoopReceiver extends EventHandler {
    final PcLiveShowActivity activity;

    PcLiveShowNoopReceiver(PcLiveShowActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onEvent(Context context, Event event) {
        switch (event.getAction()) {
            case "GiftSendErrorEvent": {
                break;
            }
        }
    }

    @Override
    protected EventFilter createFilter() {
        return new EventFilter();
    }

}
