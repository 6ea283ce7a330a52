package com.ixtefen.android.talktalk.media.av.event;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventBus;
import com.ixtefen.android.talktalk.media.av.audio.AudioPacket;

import java.util.concurrent.PriorityBlockingQueue;

/**
 * A new speaker's audio arrived: his id and the queue his packets go to.
 */
public class StreamEvent {
	public static final String NAME = "StreamEvent";

	private final int fromId;
	private final PriorityBlockingQueue<AudioPacket> queue;

	public StreamEvent(int fromId, PriorityBlockingQueue<AudioPacket> queue) {
		this.fromId = fromId;
		this.queue = queue;
	}

	public int getFromId() {
		return fromId;
	}

	public PriorityBlockingQueue<AudioPacket> getQueue() {
		return queue;
	}

	public static Event toEvent(StreamEvent streamEvent) {
		return new Event(NAME).put(EventBus.DATA, streamEvent);
	}

	/** The StreamEvent an event carries, or null for other events. */
	public static StreamEvent fromEvent(Event event) {
		Object data = event.get(EventBus.DATA);
		return data instanceof StreamEvent ? (StreamEvent) data : null;
	}
}
