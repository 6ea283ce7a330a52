/*
 * Lets the user frame part of a photo and saves that part as a JPEG. A background thread loads the
 * bitmap through the BitmapLoader, sized by CropParams, and posts it to the UI thread, where
 * fitToFrame scales it to cover the frame placed by placeFrame. Pans and pinches post-apply
 * changes to one Matrix that maps bitmap pixels to view pixels, and keepFrameCovered corrects it
 * after each change. crop() snapshots the state, renders and compresses on another thread, and
 * reports through CropCallback back on the UI thread.
 */
package com.ixtefen.cropimage.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shows a photo under a fixed crop frame with the output's aspect. The user moves the photo with
 * one finger and zooms with two; the photo always covers the frame. crop() writes what is inside
 * the frame to the output file at the output size.
 */
public class CropImageView extends View {

    public interface LoadCallback {
        void onLoaded(Bitmap bitmap);

        void onLoadFailed();
    }

    public interface BitmapLoader {
        Bitmap loadDefault();

        Bitmap loadBitmap(int reqWidth, int reqHeight);
    }

    public interface CropCallback {
        void onCropResult(CropResult result);
    }

    public enum CropResult {
        SUCCESS,
        FAILURE
    }

    /**
     * Gap kept between the frame and each view edge; placeFrame multiplies it by density, so 16 dp
     * is 48 px at density 3.
     */
    private static final int FRAME_MARGIN_DP = 16;

    /**
     * Bitmap-to-view mapping shared by drawing, gestures and crop; every change is post-applied,
     * that is, in view coordinates.
     */
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint shade = new Paint();
    /**
     * Crop rectangle in view coordinates; it stays empty until placeFrame finds room, and
     * fitToFrame does nothing while it is empty.
     */
    private final RectF frame = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private CropParams params = new CropParams();
    private LoadCallback loadCallback;
    private BitmapLoader bitmapLoader;
    private CropCallback cropCallback;
    private Bitmap bitmap;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shade.setColor(0x99000000);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Zooms about the pinch centre, then keepFrameCovered grows or shifts the photo
                // back if the zoom left part of the frame bare, so zooming out stops at the
                // covering scale.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                keepFrameCovered();
                invalidate();
                return true;
            }
        });
    }

    public CropParams getParams() {
        return params;
    }

    public void setParams(CropParams params) {
        // placeFrame returns without change while the view has no size yet; onSizeChanged places
        // the frame later.
        this.params = params;
        placeFrame();
    }

    public void setImageLoadCallback(LoadCallback callback) {
        loadCallback = callback;
    }

    /** Loads the photo in the background through the loader. */
    public void setBitmapLoader(BitmapLoader loader) {
        bitmapLoader = loader;
        // The loader runs off the UI thread. Its result, null on failure, is posted back, so
        // bitmap and matrix are changed on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap loaded = load();
                post(new Runnable() {
                    @Override
                    public void run() {
                        showBitmap(loaded);
                    }
                });
            }
        }).start();
    }

    public void setCropImageCallback(CropCallback callback) {
        cropCallback = callback;
    }

    /** Writes the framed part at the output size, in the background; the callback is told on this thread. */
    public void crop() {
        // With nothing loaded the failure is reported at once, on the calling thread, and no
        // thread is started.
        if (bitmap == null) {
            report(CropResult.FAILURE);
            return;
        }
        final Bitmap source = bitmap;
        // The matrix and frame are copied so gestures during the write do not change what is
        // saved; the bitmap and params are passed by reference.
        final Matrix toOutput = new Matrix(matrix);
        final RectF cropFrame = new RectF(frame);
        final CropParams out = params;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final CropResult result = write(source, toOutput, cropFrame, out);
                post(new Runnable() {
                    @Override
                    public void run() {
                        report(result);
                    }
                });
            }
        }).start();
    }

    private Bitmap load() {
        try {
            // Uses the bounded load only when both maxSize values are positive. A RuntimeException
            // from the loader becomes null, which showBitmap reports as a failed load.
            if (params.maxWidth > 0 && params.maxHeight > 0) {
                return bitmapLoader.loadBitmap(params.maxWidth, params.maxHeight);
            }
            return bitmapLoader.loadDefault();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void showBitmap(Bitmap loaded) {
        // The result is stored before it is checked, so a failed load also clears any earlier
        // photo and onDraw then draws nothing.
        bitmap = loaded;
        if (loaded == null) {
            if (loadCallback != null) {
                loadCallback.onLoadFailed();
            }
            return;
        }
        fitToFrame();
        invalidate();
        if (loadCallback != null) {
            loadCallback.onLoaded(loaded);
        }
    }

    private void report(CropResult result) {
        if (cropCallback != null) {
            cropCallback.onCropResult(result);
        }
    }

    private static CropResult write(Bitmap source, Matrix toView, RectF cropFrame, CropParams out) {
        // A zero or negative output size falls back to the frame's own size in pixels, for example
        // a 984 x 656 frame gives a 984 x 656 JPEG.
        int width = out.outputWidth > 0 ? out.outputWidth : Math.round(cropFrame.width());
        int height = out.outputHeight > 0 ? out.outputHeight : Math.round(cropFrame.height());
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The background colour fills whatever the photo does not reach.
        canvas.drawColor(out.backgroundColor);
        Matrix toResult = new Matrix(toView);
        // Moves the frame's corner to the origin, then scales the frame onto the output; a 984 px
        // wide frame written at 600 px scales by about 0.61 on top of the view matrix.
        toResult.postTranslate(-cropFrame.left, -cropFrame.top);
        toResult.postScale(width / cropFrame.width(), height / cropFrame.height());
        canvas.drawBitmap(source, toResult, new Paint(Paint.FILTER_BITMAP_FLAG));
        OutputStream stream = null;
        try {
            // An unopenable path throws FileNotFoundException, an IOException, and becomes
            // FAILURE; compress returning false is FAILURE too.
            stream = new FileOutputStream(out.output);
            return result.compress(Bitmap.CompressFormat.JPEG, out.quality, stream) ? CropResult.SUCCESS : CropResult.FAILURE;
        } catch (IOException | RuntimeException e) {
            return CropResult.FAILURE;
        } finally {
            // The output bitmap is recycled on every path once compress is done, and the stream is
            // closed only if it was opened.
            result.recycle();
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                    // the result is already decided
                }
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The frame depends on the view size, so it is placed first and the photo refitted to it,
        // which drops any earlier move or zoom.
        placeFrame();
        fitToFrame();
    }

    /** The largest frame of the output's aspect that fits the view with a margin, centred. */
    private void placeFrame() {
        // For a 1080 x 1920 view at density 3 the margin is 48, leaving 984 x 1824. A 600 x 400
        // output gives aspect 1.5, so the frame is 984 wide and 656 high at left 48, top 632.
        // Without both output sizes the frame is square.
        float margin = FRAME_MARGIN_DP * getResources().getDisplayMetrics().density;
        float availableWidth = getWidth() - 2 * margin;
        float availableHeight = getHeight() - 2 * margin;
        // While there is no room (view unmeasured or smaller than the margins) the previous frame
        // is kept.
        if (availableWidth <= 0 || availableHeight <= 0) {
            return;
        }
        float aspect = params.outputWidth > 0 && params.outputHeight > 0
                ? (float) params.outputWidth / params.outputHeight : 1f;
        float frameWidth = Math.min(availableWidth, availableHeight * aspect);
        float frameHeight = frameWidth / aspect;
        float left = (getWidth() - frameWidth) / 2;
        float top = (getHeight() - frameHeight) / 2;
        frame.set(left, top, left + frameWidth, top + frameHeight);
    }

    /** Scales the photo to just cover the frame, centred on it. */
    private void fitToFrame() {
        if (bitmap == null || frame.isEmpty()) {
            return;
        }
        // The larger ratio makes the photo cover the frame both ways. A 4000 x 3000 photo in a 984
        // x 656 frame takes 0.246, giving 984 x 738, which overhangs top and bottom once centred.
        float scale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2, frame.centerY() - bitmap.getHeight() * scale / 2);
    }

    /** Undoes a move or zoom that would uncover part of the frame. */
    private void keepFrameCovered() {
        if (bitmap == null) {
            return;
        }
        // The bitmap's bounds mapped through the matrix give where the photo lies on screen now.
        RectF shown = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(shown);
        // When zoomed out too far, the photo is scaled back up about the frame centre by the ratio
        // that makes its short side fit, and the bounds are remapped for the shift below.
        if (shown.width() < frame.width() || shown.height() < frame.height()) {
            float grow = Math.max(frame.width() / shown.width(), frame.height() / shown.height());
            matrix.postScale(grow, grow, frame.centerX(), frame.centerY());
            shown.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(shown);
        }
        float dx = 0;
        float dy = 0;
        // The photo is now at least as large as the frame, so at most one edge per axis can sit
        // inside it; a photo left edge at 60 with the frame at 48 gives dx of -12.
        if (shown.left > frame.left) {
            dx = frame.left - shown.left;
        } else if (shown.right < frame.right) {
            dx = frame.right - shown.right;
        }
        if (shown.top > frame.top) {
            dy = frame.top - shown.top;
        } else if (shown.bottom < frame.bottom) {
            dy = frame.bottom - shown.bottom;
        }
        matrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event first; a one-finger move pans only while no pinch is
        // running.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // Returning true on down is what makes this view receive the following move
                // events.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepFrameCovered();
                    invalidate();
                }
                // The last position is updated even during a pinch, so a pan that follows starts
                // from the finger's current place instead of jumping.
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays down goes on moving the photo from where it is.
                int staying = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(staying);
                lastY = event.getY(staying);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, paint);
        // The photo is drawn first, then four rectangles shade everything outside the frame:
        // full-width bands above and below, and side pieces between them, so no area is shaded
        // twice.
        canvas.drawRect(0, 0, getWidth(), frame.top, shade);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), shade);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, shade);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, shade);
    }
}
