package com.ixtefen.android.events;

import android.content.Context;

import com.ixtefen.android.eventbus.core.BusEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The action bus: handlers register with a filter of event names, and each posted Event goes to
 * every handler whose filter holds its name, on the main thread. Posted events also reach the
 * listeners of the named bus (com.ixtefen.android.eventbus.core.EventBus) under the same name,
 * with the "data" value as payload, and that bus's publishes reach the handlers here. The room
 * tip (ChannelService.RoomTipEvent, kept under "PARAM_TIP") stays here: a room screen's handler
 * here shows it, and the screen's tip listener on the named bus would show it again.
 */
public final class EventBus {
    /** Key of the payload when an event crosses between the two buses. */
    public static final String DATA = "data";

    private static EventBus instance;

    private final List<EventHandler> handlers = new ArrayList<>();

    private volatile Context context;

    private EventBus() {
    }

    public static synchronized EventBus getInstance(Context context) {
        if (instance == null) {
            instance = new EventBus();
        }
        if (context != null) {
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    public synchronized void register(EventHandler handler) {
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public synchronized void unregister(EventHandler handler) {
        handlers.remove(handler);
    }

    public void post(Event event) {
        deliver(event);
        if (event.get("PARAM_TIP") == null) {
            com.ixtefen.android.eventbus.core.EventBus.deliver(event.getName(), new BusEvent(event.get(DATA)),
                    com.ixtefen.android.eventbus.core.EventBus.BusType.NETWORK_BUS);
        }
    }

    /**
     * Delivery of an event published on the named bus.
     */
    public static void deliverFromBus(String name, Object data) {
        getInstance(null).deliver(new Event(name).put(DATA, data));
    }

    private void deliver(final Event event) {
        final List<EventHandler> targets = new ArrayList<>();
        synchronized (this) {
            for (EventHandler handler : handlers) {
                if (handler.accepts(event.getName())) {
                    targets.add(handler);
                }
            }
        }
        if (targets.isEmpty()) {
            return;
        }
        com.ixtefen.android.eventbus.core.EventBus.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                for (EventHandler handler : targets) {
                    if (isRegistered(handler)) {
                        handler.onEvent(context, event);
                    }
                }
            }
        });
    }

    private synchronized boolean isRegistered(EventHandler handler) {
        return handlers.contains(handler);
    }
}
