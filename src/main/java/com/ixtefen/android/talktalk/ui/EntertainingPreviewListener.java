package com.ixtefen.android.talktalk.ui;

import java.util.ArrayList;

import com.ixtefen.android.common.event.Event;
import com.ixtefen.android.common.event.EventHandler;

class EntertainingPreviewListener
    extends EventHandler
{

    final EventRegistrar owner;

    EntertainingPreviewListener(EventRegistrar owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(Event event) {
        // Raw ArrayList cast, so element types are not checked here. Other collection types throw.
        ArrayList channels = (ArrayList) event.data;
        this.owner.owner.updateHotChannels(channels);
    }

}
