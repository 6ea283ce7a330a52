package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.eventbus.core.EventBinder;
import com.ixtefen.android.eventbus.core.EventBus;
import com.ixtefen.android.eventbus.core.EventListener;

/**
 * Registers and unregisters the notification list handler
 * on the event bus.
 */
public final class NotificationBusRegistrar implements EventBinder {

	// instance fields
	
    final NotificationActivity activity;
    /**
     * The same subscriber instance is used in register and unregister, so removal matches what was
     * added.
     */
    private final EventListener listener = new NotificationListEventHandler(this);
	
	public NotificationBusRegistrar(NotificationActivity currentActivity) {
		this.activity = currentActivity;
	}

	@Override
	public void bind() {
		// register for events
		EventBus.register("event_notification_list", listener, EventBus.BusType.NETWORK_BUS);
	}

	@Override
	public void unbind() {
		// unregister for events
		EventBus.unregister("event_notification_list", listener, EventBus.BusType.NETWORK_BUS);
	}

}
