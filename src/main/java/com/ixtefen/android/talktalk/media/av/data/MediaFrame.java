package com.ixtefen.android.talktalk.media.av.data;

/**
 * A piece of media with a timestamp and a duration, both in milliseconds. Frames sort by
 * timestamp, so priority queues hand them out in playing order.
 */
public class MediaFrame implements Comparable<MediaFrame> {

    private final int timestamp;
    private final int duration;

    public MediaFrame(int timestamp, int duration) {
        this.timestamp = timestamp;
        this.duration = duration;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public int compareTo(MediaFrame other) {
        return Long.compare(getTimestamp(), other.getTimestamp());
    }
}
