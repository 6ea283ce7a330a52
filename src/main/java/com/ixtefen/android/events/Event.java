package com.ixtefen.android.events;

import java.util.HashMap;
import java.util.Map;

/**
 * An event of the action bus: a name and named values.
 */
public class Event {
    private final String name;
    private final Map<String, Object> values = new HashMap<>();

    public Event(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Event put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public Object get(String key) {
        return values.get(key);
    }
}
