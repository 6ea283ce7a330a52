/*
 * Routes stream events through the shared EventBus: one lazily created instance forwards sends,
 * registrations and unregistrations, and each fetches the bus with a null Context. sendEvent
 * converts a StreamEvent with StreamEvent.toEvent before posting it.
 */
package com.ixtefen.android.talktalk.media;

import android.content.Context;

import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.events.EventBus;
import com.ixtefen.android.talktalk.media.av.event.StreamEvent;

/**
 * A messaging interface for passing stream events between class instances
 *
 */
public class MediaDispatcher {
	private static MediaDispatcher instance;
	
	private MediaDispatcher(){}
	
	public static MediaDispatcher getInstance() {
		if(instance==null) {
			instance = new MediaDispatcher();
		}
		return instance;
	}
	
	public void sendEvent(StreamEvent event) {
		EventBus.getInstance((Context) null).post(StreamEvent.toEvent(event));
	}
	
	public void register(EventHandler receptor) {
		EventBus.getInstance((Context) null).register(receptor);
	}
	
	public void unregister(EventHandler receptor) {
		EventBus.getInstance((Context) null).unregister(receptor);
	}
}
