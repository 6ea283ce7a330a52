/*
 * Casts the bus payload to MyProfile and passes it to the home activity's refreshUser. A payload
 * of another type throws ClassCastException, and a null payload is passed on as null.
 */
package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventListener;
import com.ixtefen.android.talktalk.plugin.data.MyProfile;

class LoginListener
    extends EventListener
{

    final EventRegistrar owner;

    LoginListener(EventRegistrar owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(BusEvent event) {
        MyProfile userData = (MyProfile) event.data;
        this.owner.owner.refreshUser(userData);
    }

}
