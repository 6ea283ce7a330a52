package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.common.event.Event;
import com.ixtefen.android.common.event.EventHandler;

class SearchUsernameErrorListener
    extends EventHandler
{

    final EventRegistrar owner;

    SearchUsernameErrorListener(EventRegistrar owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(Event event) {
        // Payload must be a String. It is handed to showError unchanged, null included.
        String message = (String) event.data;
        this.owner.owner.showError(message);
    }

}
