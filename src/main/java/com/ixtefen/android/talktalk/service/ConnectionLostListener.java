/*
 * Event-bus listener that, on any event, ignores the event's payload and calls joinChannel on the
 * service held by its ChannelEventRegistrar owner.
 */
package com.ixtefen.android.talktalk.service;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventListener;

class ConnectionLostListener extends EventListener {
   final ChannelEventRegistrar owner;

   ConnectionLostListener(ChannelEventRegistrar owner) {
      this.owner = owner;
   }

   @Override
   public void onEvent(BusEvent event) {
      this.owner.service.joinChannel();
   }
}
