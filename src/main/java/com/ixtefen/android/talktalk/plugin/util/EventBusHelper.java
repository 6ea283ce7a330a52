/*
 * Forwards register, unregister and post calls to the app-wide EventBus, fetching it from the
 * application context on every call.
 */
package com.ixtefen.android.talktalk.plugin.util;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventBus;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.plugin.di.AppContext;

public class EventBusHelper {

	public void registerListener(EventHandler handler) {
		EventBus.getInstance(AppContext.getInstance().getContext()).register(handler);
	}

	public void unregisterListener(EventHandler handler) {
		EventBus.getInstance(AppContext.getInstance().getContext()).unregister(handler);
	}

	public void postEvent(Event event) {
		EventBus.getInstance(AppContext.getInstance().getContext()).post(event);
	}

	public void postEventByName(String eventName) {
		// Wraps the bare name in a new Event before posting.
		EventBus.getInstance(AppContext.getInstance().getContext()).post(new Event(eventName));
	}

	/** The names the response handlers post under. */
	public void post(Event event) {
		postEvent(event);
	}

	/**
	 * Same effect as postEventByName.
	 */
	public void post(String eventName) {
		postEventByName(eventName);
	}

	/**
	 * Identical to post(String); both post an Event built from the name alone.
	 */
	public void postAction(String eventName) {
		postEventByName(eventName);
	}

}
