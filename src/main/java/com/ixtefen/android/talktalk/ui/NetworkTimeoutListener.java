/*
 * Casts the timeout event's payload to a String and hands it to the home activity's
 * onProcessorDone as the type argument.
 */
package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventListener;

class NetworkTimeoutListener
    extends EventListener
{

    final EventRegistrar owner;

    NetworkTimeoutListener(EventRegistrar owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(BusEvent event) {
        String type = (String) event.data;
        this.owner.owner.onProcessorDone(type);
    }

}
