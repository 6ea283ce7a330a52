/*
 * render() stores the latest frame in a volatile field and asks for a redraw, so a frame replaced
 * before the next draw is never shown. onDraw reads the field once, moves the origin to the view's
 * centre, then rotates, scales and flips there before drawing the bitmap centred on that point.
 */
package com.ixtefen.android.talktalk.media.av.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the decoded video pictures, fitted into the view, turned by the broadcaster's rotation and
 * flipped upside down when the stream is inverted. render() may be called from any thread.
 */
public class VideoRenderer extends View {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private volatile VideoFrame frame;
    private int videoWidth;
    private int videoHeight;
    private boolean inverted;
    private int rotation;

    public VideoRenderer(Context context) {
        super(context);
    }

    public VideoRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoInfo(int width, int height, boolean inverted, int rotationDegree) {
        this.videoWidth = width;
        this.videoHeight = height;
        this.inverted = inverted;
        this.rotation = rotationDegree;
        postInvalidate();
    }

    public void render(VideoFrame frame) {
        this.frame = frame;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        VideoFrame current = frame;
        Bitmap bitmap = current == null ? null : current.getBitmap();
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        boolean sideways = rotation % 180 != 0;
        // Falls back to the size from setVideoInfo when the bitmap reports a zero dimension.
        int w = bitmap.getWidth() > 0 ? bitmap.getWidth() : videoWidth;
        int h = bitmap.getHeight() > 0 ? bitmap.getHeight() : videoHeight;
        float shownW = sideways ? h : w;
        float shownH = sideways ? w : h;
        // The scale fits the turned picture inside the view. For example, 640x480 at 90 degrees in
        // a 1080x1920 view gives min(1080/480, 1920/640) = min(2.25, 3) = 2.25.
        float scale = Math.min(getWidth() / shownW, getHeight() / shownH);
        canvas.save();
        canvas.translate(getWidth() / 2f, getHeight() / 2f);
        canvas.rotate(rotation);
        // A negative vertical scale mirrors the picture top to bottom around the view's centre.
        canvas.scale(scale, inverted ? -scale : scale);
        canvas.drawBitmap(bitmap, -w / 2f, -h / 2f, paint);
        canvas.restore();
    }
}
