package com.ixtefen.android.talktalk.media.av.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the broadcaster's video: each rendered picture replaces the last one, fitted into the
 * view, turned by the broadcast's rotation and mirrored when the broadcast is inverted.
 */
public class VideoRenderer extends View {

    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private volatile Bitmap picture;
    private volatile boolean inverted;
    private volatile int rotation;

    public VideoRenderer(Context context) {
        super(context);
    }

    public VideoRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Size, mirroring and rotation (degrees) of the broadcast; callable from any thread. */
    public void setVideoInfo(int width, int height, boolean inverted, int rotation) {
        this.inverted = inverted;
        this.rotation = rotation;
        postInvalidate();
    }

    /** Shows the picture; callable from the player thread. */
    public void render(VideoFrame frame) {
        picture = frame.getBitmap();
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap current = picture;
        if (current == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        boolean sideways = rotation % 180 != 0;
        float shownWidth = sideways ? current.getHeight() : current.getWidth();
        float shownHeight = sideways ? current.getWidth() : current.getHeight();
        float scale = Math.min(getWidth() / shownWidth, getHeight() / shownHeight);
        matrix.reset();
        matrix.postTranslate(-current.getWidth() / 2f, -current.getHeight() / 2f);
        if (inverted) {
            matrix.postScale(-1, 1);
        }
        matrix.postRotate(rotation);
        matrix.postScale(scale, scale);
        matrix.postTranslate(getWidth() / 2f, getHeight() / 2f);
        canvas.drawBitmap(current, matrix, paint);
    }
}
