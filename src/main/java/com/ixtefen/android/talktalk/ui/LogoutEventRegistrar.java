/*
 * Connects the settings screen to LogoutEvent on the network bus. bind registers one
 * LogoutEventHandler and unbind removes that same instance, so the two calls are meant to be
 * paired.
 */
package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.eventbus.core.EventBinder;
import com.ixtefen.android.eventbus.core.EventBus;
import com.ixtefen.android.eventbus.core.EventListener;

// called to (un)register the EventHandler
public final class LogoutEventRegistrar implements EventBinder {
    final SettingsActivity owner;
    /**
     * One handler instance is held for the registrar's lifetime, so unregister receives the exact
     * object that register added.
     */
    private final EventListener logoutEventHandler = new LogoutEventHandler(this);

    public LogoutEventRegistrar(SettingsActivity owner) {
        this.owner = owner;
    }

    @Override
    public void bind() {
        EventBus.register("LogoutEvent", logoutEventHandler, EventBus.BusType.NETWORK_BUS);
    }

    @Override
    public void unbind() {
        EventBus.unregister("LogoutEvent", logoutEventHandler, EventBus.BusType.NETWORK_BUS);
    }
}
