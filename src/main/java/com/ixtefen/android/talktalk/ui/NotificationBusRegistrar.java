package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.event.bus.BusRegistrar;
import com.ixtefen.android.event.bus.EventBus;
import com.ixtefen.android.event.bus.EventSubscriber;

/**
 * Registers and unregisters the notification list handler
 * on the event bus.
 */
public final class NotificationBusRegistrar implements BusRegistrar {

	// instance fields
	
    final NotificationActivity activity;
    /**
     * The same subscriber instance is used in register and unregister, so removal matches what was
     * added.
     */
    private final EventSubscriber listener = new NotificationListEventHandler(this);
	
	public NotificationBusRegistrar(NotificationActivity currentActivity) {
		this.activity = currentActivity;
	}

	@Override
	public void register() {
		// register for events
		EventBus.register("event_notification_list", listener, EventBus.BusType.NETWORK_BUS);
	}

	@Override
	public void unregister() {
		// unregister for events
		EventBus.unregister("event_notification_list", listener, EventBus.BusType.NETWORK_BUS);
	}

}
