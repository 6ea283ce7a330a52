package com.ixtefen.android.talktalk.media;

import android.content.Context;

import com.ixtefen.android.eventbus.EventHandler;
import com.ixtefen.android.eventbus.EventHub;
import com.ixtefen.android.talktalk.media.av.event.StreamEvent;

/**
 * A messaging interface for passing stream events between class instances
 *
 */
public class MediaDispatcher {
	private static MediaDispatcher instance;
	
	private MediaDispatcher(){}
	
	/**
	 * Created on first call; every later call returns this same instance.
	 */
	public static MediaDispatcher getInstance() {
		if(instance==null) {
			instance = new MediaDispatcher();
		}
		return instance;
	}
	
	public void sendEvent(StreamEvent event) {
		EventHub.getInstance((Context) null).send(StreamEvent.toEvent(event));
	}
	
	/**
	 * AudioPlayer registers its listener here on construction and removes it in interrupt(), so
	 * each register is paired with an unregister.
	 */
	public void register(EventHandler receptor) {
		EventHub.getInstance((Context) null).register(receptor);
	}
	
	public void unregister(EventHandler receptor) {
		EventHub.getInstance((Context) null).unregister(receptor);
	}
}
