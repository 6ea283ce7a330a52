/*
 * Casts the bus payload to MyProfile and passes it to the home activity's bindUser. A payload of
 * another type throws ClassCastException, and null goes through unchanged.
 */
package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventListener;
import com.ixtefen.android.talktalk.plugin.data.MyProfile;

class RefreshUserUiListener
    extends EventListener
{

    final EventRegistrar owner;

    RefreshUserUiListener(EventRegistrar owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(BusEvent event) {
        MyProfile userData = (MyProfile) event.data;
        this.owner.owner.bindUser(userData);
    }

}
