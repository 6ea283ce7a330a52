package com.ixtefen.android.talktalk.media.av.event;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.talktalk.media.av.audio.AudioPacket;

import java.util.concurrent.PriorityBlockingQueue;

/**
 * A new speaker's audio stream has started: the speaker and the queue its packets arrive in.
 */
public class StreamEvent {

    public static final String NAME = "AudioStreamEvent";
    private static final String PARAM = "stream";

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
        return new Event(NAME).put(PARAM, streamEvent);
    }

    public static StreamEvent fromEvent(Event event) {
        return (StreamEvent) event.get(PARAM);
    }
}
