package com.ixtefen.android.eventbus.core;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The named bus: listeners register for an event name on a bus type and receive every BusEvent
 * published under that name, on the main thread. A publish also reaches the handlers of the
 * action bus (com.ixtefen.android.events.EventBus) that filter for the same name, and events
 * posted there reach the listeners here, so both sides see every event of a given name.
 */
public final class EventBus {

    public enum BusType {
        NETWORK_BUS
    }

    private static final Map<BusType, Map<String, List<EventListener>>> buses = new EnumMap<>(BusType.class);

    private static Handler mainHandler;

    private EventBus() {
    }

    public static synchronized void register(String name, EventListener listener, BusType type) {
        List<EventListener> listeners = listeners(name, type);
        // A second register of the same listener for the same name does not deliver twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static synchronized void unregister(String name, EventListener listener, BusType type) {
        listeners(name, type).remove(listener);
    }

    public static void publish(String name, BusEvent event, BusType type) {
        deliver(name, event, type);
        com.ixtefen.android.events.EventBus.deliverFromBus(name, event.data);
    }

    /**
     * Hands the event to the listeners of name on the main thread; called for this bus's own
     * publishes and for the action bus's posts.
     */
    public static void deliver(final String name, final BusEvent event, final BusType type) {
        final List<EventListener> targets;
        synchronized (EventBus.class) {
            targets = new ArrayList<>(listeners(name, type));
        }
        if (targets.isEmpty()) {
            return;
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : targets) {
                    if (isRegistered(name, listener, type)) {
                        listener.onEvent(event);
                    }
                }
            }
        });
    }

    /**
     * Runs at once on the main thread, else posts to it.
     */
    public static void runOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
            return;
        }
        synchronized (EventBus.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(task);
    }

    private static synchronized boolean isRegistered(String name, EventListener listener, BusType type) {
        return listeners(name, type).contains(listener);
    }

    private static List<EventListener> listeners(String name, BusType type) {
        Map<String, List<EventListener>> bus = buses.get(type);
        if (bus == null) {
            bus = new HashMap<>();
            buses.put(type, bus);
        }
        List<EventListener> listeners = bus.get(name);
        if (listeners == null) {
            listeners = new ArrayList<>();
            bus.put(name, listeners);
        }
        return listeners;
    }
}
