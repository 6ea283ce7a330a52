/*
 * Every reminder event makes the home activity run refreshContent; the event's payload is never
 * read.
 */
package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventListener;

class ReminderListener
    extends EventListener
{

    final EventRegistrar owner;

    ReminderListener(EventRegistrar owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(BusEvent event) {
        this.owner.owner.refreshContent();
    }

}
