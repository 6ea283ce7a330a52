/*
 * Event-bus listener that, on any event, ignores the event's payload and calls
 * onServerDisconnected on the service reached through its ChannelEventRegistrar owner.
 */
package com.ixtefen.android.talktalk.service;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventListener;

class ConnectionRestoredListener extends EventListener {
   final ChannelEventRegistrar owner;

   ConnectionRestoredListener(ChannelEventRegistrar owner) {
      this.owner = owner;
   }

   @Override
   public void onEvent(BusEvent event) {
      this.owner.service.onServerDisconnected();
   }
}
