package com.ixtefen.android.talktalk.service;

import com.ixtefen.android.event.bus.Event;
import com.ixtefen.android.event.bus.EventListener;

/**
 * Event listener that rejoins the channel through the owner's service each time its event arrives.
 */
class ConnectionLostListener extends EventListener {
   final ChannelEventRegistrar owner;

   ConnectionLostListener(ChannelEventRegistrar owner) {
      this.owner = owner;
   }

   @Override
   public void onEvent(Event event) {
      this.owner.service.joinChannel();
   }
}
