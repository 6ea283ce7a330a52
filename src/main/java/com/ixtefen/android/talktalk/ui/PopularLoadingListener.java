package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.common.event.Event;
import com.ixtefen.android.common.event.EventHandler;

class PopularLoadingListener
    extends EventHandler
{

    final EventRegistrar owner;

    PopularLoadingListener(EventRegistrar owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(Event event) {
        // Payload is ignored. The handler only calls showLoadingState.
        this.owner.owner.showLoadingState();
    }

}
