/*
 * Event handler that only receives UserCurrencyUpdateEvent, through the filter from
 * createFilter(), and responds by refreshing the activity's silver and shell balance views.
 */
package com.ixtefen.android.talktalk.ui;

import android.content.Context;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventFilter;
import com.ixtefen.android.events.EventHandler;

class TopupBalanceReceiver extends EventHandler {
    final TopupActivity activity;

    TopupBalanceReceiver(TopupActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onEvent(Context context, Event event) {
        // Any other event name falls through the switch without effect.
        switch(event.getName()) {
            case "UserCurrencyUpdateEvent":
                activity.refreshBalance();
                break;
        }
    }

    @Override
    protected EventFilter createFilter() {
        EventFilter eventFilter = new EventFilter();
        eventFilter.addAction("UserCurrencyUpdateEvent");
        return eventFilter;
    }
}
