package com.ixtefen.android.eventbus.core;

/**
 * Listens for one event name on the named bus (see EventBus.register).
 */
public abstract class EventListener {
    public abstract void onEvent(BusEvent event);
}
