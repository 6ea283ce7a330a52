package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.event.bus.EventBinder;
import com.ixtefen.android.event.bus.EventDispatcher;
import com.ixtefen.android.event.bus.EventHandler;

// called to (un)register the EventHandler
public final class LogoutEventRegistrar implements EventBinder {
    final SettingsActivity owner;
    /**
     * Field initializers run before the constructor body, so owner is still null here. The handler
     * reads it only when an event arrives.
     */
    private final EventHandler logoutEventHandler = new LogoutEventHandler(this);

    public LogoutEventRegistrar(SettingsActivity owner) {
        this.owner = owner;
    }

    @Override
    public void bind() {
        EventDispatcher.register("LogoutEvent", logoutEventHandler, EventDispatcher.BusType.NETWORK_BUS);
    }

    @Override
    public void unbind() {
        // Must use the same event name, handler instance and bus type as bind().
        EventDispatcher.unregister("LogoutEvent", logoutEventHandler, EventDispatcher.BusType.NETWORK_BUS);
    }
}
