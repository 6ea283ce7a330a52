package com.ixtefen.android.eventbus.core;

/**
 * A poster whose event carries a payload: set it with with(data), then post().
 */
public abstract class DataEventPoster<T> implements EventPoster {
    protected T data;

    public DataEventPoster<T> with(T data) {
        this.data = data;
        return this;
    }
}
