package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.common.event.Event;
import com.ixtefen.android.common.event.EventHandler;
import com.ixtefen.android.talktalk.plugin.data.MyProfile;

class RefreshUserUiListener
    extends EventHandler
{

    final EventRegistrar owner;

    RefreshUserUiListener(EventRegistrar owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(Event event) {
        // Throws ClassCastException unless the payload is a MyProfile. A null payload is passed to
        // bindUser as null.
        MyProfile userData = (MyProfile) event.data;
        this.owner.owner.bindUser(userData);
    }

}
