/*
 * Event-bus listener that casts each event's data to Participant and passes it to
 * notifyBlockedStateChanged on its owner's service; data of any other type throws
 * ClassCastException.
 */
package com.ixtefen.android.talktalk.service;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventListener;
import com.ixtefen.android.talktalk.plugin.data.Participant;

class ParticipantJoinedListener extends EventListener {
   final ChannelEventRegistrar owner;

   ParticipantJoinedListener(ChannelEventRegistrar owner) {
      this.owner = owner;
   }

   @Override
   public void onEvent(BusEvent event) {
      Participant participant = (Participant)event.data;
      this.owner.service.notifyBlockedStateChanged(participant);
   }
}
