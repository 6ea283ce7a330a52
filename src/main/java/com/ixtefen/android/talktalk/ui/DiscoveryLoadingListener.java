package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.common.event.Event;
import com.ixtefen.android.common.event.EventHandler;

class DiscoveryLoadingListener
    extends EventHandler
{

    final EventRegistrar owner;

    DiscoveryLoadingListener(EventRegistrar owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(Event event) {
        // Payload is ignored. The handler only calls hideLoadingState.
        this.owner.owner.hideLoadingState();
    }

}
