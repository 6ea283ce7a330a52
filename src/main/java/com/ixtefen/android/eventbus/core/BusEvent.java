package com.ixtefen.android.eventbus.core;

/**
 * What a listener on the named bus receives: the payload the poster published, or null.
 */
public class BusEvent {
    public final Object data;

    public BusEvent() {
        this(null);
    }

    public BusEvent(Object data) {
        this.data = data;
    }
}
