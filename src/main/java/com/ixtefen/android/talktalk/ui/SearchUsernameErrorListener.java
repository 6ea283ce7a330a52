/*
 * Casts the bus payload to a String and shows it as an error message on the home activity. A
 * payload of another type throws ClassCastException.
 */
package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventListener;

class SearchUsernameErrorListener
    extends EventListener
{

    final EventRegistrar owner;

    SearchUsernameErrorListener(EventRegistrar owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(BusEvent event) {
        String message = (String) event.data;
        this.owner.owner.showError(message);
    }

}
