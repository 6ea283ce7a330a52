/*
 * Reacts to any bus event by reaching the home activity through its registrar and hiding the
 * loading state; it ignores the payload.
 */
package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventListener;

class DiscoveryLoadingListener
    extends EventListener
{

    final EventRegistrar owner;

    DiscoveryLoadingListener(EventRegistrar owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(BusEvent event) {
        this.owner.owner.hideLoadingState();
    }

}
