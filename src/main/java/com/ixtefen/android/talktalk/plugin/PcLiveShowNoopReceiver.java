/*
 * Event receiver the activity keeps registered for its whole lifetime. Its filter adds no actions,
 * and its single case, GiftSendErrorEvent, does nothing, so it changes no state.
 */
package com.ixtefen.android.talktalk.plugin;

import android.content.Context;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventFilter;
import com.ixtefen.android.events.EventHandler;

class PcLiveShowNoopReceiver extends EventHandler {
    final PcLiveShowActivity activity;

    PcLiveShowNoopReceiver(PcLiveShowActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onEvent(Context context, Event event) {
        switch (event.getName()) {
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
