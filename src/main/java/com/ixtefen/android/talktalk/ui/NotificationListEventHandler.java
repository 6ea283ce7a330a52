/*
 * Receives the loaded participant list from the event bus and hands it to the notification
 * activity reached through its registrar.
 */
package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventListener;
import com.ixtefen.android.talktalk.plugin.data.Participant;

import java.util.List;

/**
 * Listens for notification list events and passes the list to the activity
 */
class NotificationListEventHandler extends EventListener {

	final NotificationBusRegistrar registrar;
	
	NotificationListEventHandler(NotificationBusRegistrar currentRegistrar) {
		registrar = currentRegistrar;
	}

	@Override
	public void onEvent(BusEvent event) {
		// event.data is cast without checking its element type; a null payload passes through, and
		// showParticipants then shows the network error message.
		@SuppressWarnings("unchecked")
        java.util.List<Participant> participantList = (List<Participant>) event.data;
        registrar.activity.showParticipants(participantList);
	}

}
