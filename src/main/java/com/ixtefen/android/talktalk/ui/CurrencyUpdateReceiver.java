/*
 * Event handler that accepts only UserCurrencyUpdateEvent and, for each one, asks the owning
 * ProfileActivity to redraw its balance.
 */
package com.ixtefen.android.talktalk.ui;

import android.content.Context;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventFilter;
import com.ixtefen.android.events.EventHandler;

class CurrencyUpdateReceiver extends EventHandler {
    final ProfileActivity activity;

    CurrencyUpdateReceiver(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onEvent(Context context, Event event) {
        // Any event name other than the one in the filter falls through the switch and does
        // nothing.
        switch (event.getName()) {
            case "UserCurrencyUpdateEvent":
                activity.refreshCurrency();
        }
    }

    @Override
    protected EventFilter createFilter() {
        EventFilter filter = new EventFilter();
        // The filter limits delivery to this single action, matching the only case handled in
        // onEvent.
        filter.addAction("UserCurrencyUpdateEvent");
        return filter;
    }
}
