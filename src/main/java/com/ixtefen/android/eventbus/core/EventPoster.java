package com.ixtefen.android.eventbus.core;

/**
 * Publishes one named event on the bus.
 */
public interface EventPoster {
    void post();
}
