package com.ixtefen.android.talktalk.media.av.video;

import android.graphics.Bitmap;

/**
 * One decoded picture and its position on the stream clock (ms). Frames order by timestamp.
 */
public class VideoFrame implements Comparable<VideoFrame> {
    private final long timestamp;
    private final Bitmap bitmap;

    public VideoFrame(long timestamp, Bitmap bitmap) {
        this.timestamp = timestamp;
        this.bitmap = bitmap;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public int compareTo(VideoFrame other) {
        return Long.compare(timestamp, other.timestamp);
    }
}
