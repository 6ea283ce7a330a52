package com.ixtefen.android.events;

import android.content.Context;

/**
 * Receives the events of the action bus whose names its filter holds.
 */
public abstract class EventHandler {
    private EventFilter filter;

    protected abstract EventFilter createFilter();

    protected abstract void onEvent(Context context, Event event);

    /**
     * The filter is made once, when the handler is first matched.
     */
    final synchronized boolean accepts(String name) {
        if (filter == null) {
            filter = createFilter();
        }
        return filter != null && filter.matches(name);
    }
}
