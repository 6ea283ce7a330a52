/*
 * Casts the bus event's payload to a raw ArrayList and passes it to the home activity's discovery
 * channel update. A payload of another type throws ClassCastException.
 */
package com.ixtefen.android.talktalk.ui;

import java.util.ArrayList;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventListener;

class DiscoveryPreviewListener
    extends EventListener
{

    final EventRegistrar owner;

    DiscoveryPreviewListener(EventRegistrar owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(BusEvent event) {
        ArrayList channels = (ArrayList) event.data;
        this.owner.owner.updateDiscoveryChannels(channels);
    }

}
