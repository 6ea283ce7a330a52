package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.event.bus.Event;
import com.ixtefen.android.event.bus.EventHandler;

class RegisterEventHandler extends EventHandler {
    final RegisterEventRegistrar owner;

    RegisterEventHandler(RegisterEventRegistrar owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onEvent(final Event event) {
        // The payload must be a SignUpResult; any other type throws ClassCastException.
        final SignUpActivity.SignUpResult result = (SignUpActivity.SignUpResult) event.data;
        owner.owner.onRegisterResult(result);
    }
}
