package com.ixtefen.android.talktalk.media.av.data;

/**
 * A piece of media at a position on the stream's clock (ms) lasting duration ms. Frames order by
 * timestamp, so priority queues hand them out in play order.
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
		return Integer.compare(timestamp, other.timestamp);
	}
}
