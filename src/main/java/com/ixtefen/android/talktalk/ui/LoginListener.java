package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.common.event.Event;
import com.ixtefen.android.common.event.EventHandler;
import com.ixtefen.android.talktalk.plugin.data.MyProfile;

class LoginListener
    extends EventHandler
{

    final EventRegistrar owner;

    LoginListener(EventRegistrar owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(Event event) {
        // Payload must be a MyProfile, or the cast throws. It is passed to refreshUser.
        MyProfile userData = (MyProfile) event.data;
        this.owner.owner.refreshUser(userData);
    }

}
