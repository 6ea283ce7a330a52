/*
 * Network-bus listener that casts the event data to SignUpResult and passes it to the sign-up
 * activity's onRegisterResult. Data of any other type fails the cast.
 */
package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventListener;

class RegisterEventHandler extends EventListener {
    final RegisterEventRegistrar owner;

    RegisterEventHandler(RegisterEventRegistrar owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onEvent(final BusEvent event) {
        final SignUpActivity.SignUpResult result = (SignUpActivity.SignUpResult) event.data;
        owner.owner.onRegisterResult(result);
    }
}
