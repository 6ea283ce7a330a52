package com.ixtefen.android.talktalk.media.av.video;

import android.graphics.Bitmap;

import com.ixtefen.android.talktalk.media.av.data.MediaFrame;

/**
 * One decoded picture and its position on the stream clock (ms). Frames order by timestamp.
 */
public class VideoFrame extends MediaFrame {
    private final Bitmap bitmap;

    public VideoFrame(long timestamp, Bitmap bitmap) {
        super((int) timestamp, 0);
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
