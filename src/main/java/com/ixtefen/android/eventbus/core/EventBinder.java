package com.ixtefen.android.eventbus.core;

/**
 * Registers a screen's or service's listeners on the bus (bind) and removes them again (unbind).
 */
public interface EventBinder {
    void bind();

    void unbind();
}
