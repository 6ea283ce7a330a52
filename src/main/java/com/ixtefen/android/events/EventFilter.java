package com.ixtefen.android.events;

import java.util.HashSet;
import java.util.Set;

/**
 * The event names an EventHandler receives.
 */
public class EventFilter {
    private final Set<String> names = new HashSet<>();

    public EventFilter() {
    }

    public EventFilter(String name) {
        addAction(name);
    }

    public EventFilter addAction(String name) {
        names.add(name);
        return this;
    }

    /** The name the channel receivers add under. */
    public EventFilter add(String name) {
        return addAction(name);
    }

    public boolean matches(String name) {
        return names.contains(name);
    }
}
