/*
 * An ImageSpan that holds its drawable only through a weak reference and fetches it again from
 * getDrawable once the old one is collected. getSize and draw both go through cachedDrawable and
 * need the drawable's bounds set. Line height follows the paint's font metrics, and draw shifts
 * the image up to centre it on the text.
 */
package com.ixtefen.android.talktalk.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class WeakDrawableSpan extends ImageSpan{
    private WeakReference<Drawable>  drawableRef;
    public WeakDrawableSpan(Drawable b) {
        super(b);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start,
                       int end, Paint.FontMetricsInt fm) {
        Drawable d = cachedDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            // Copying the paint's metrics keeps the line height that of the text, not that of the
            // image.
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            fm.ascent = fmPaint.ascent;
            fm.descent = fmPaint.descent;

            fm.top = fmPaint.top;
            fm.bottom = fmPaint.bottom;
        }

        // bounds.right equals the width when the bounds start at 0.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable b = cachedDrawable();
        canvas.save();

        int fontHeight = b.getBounds().height();
        int fontAscent = paint.getFontMetricsInt().ascent;
        int fontDescent = paint.getFontMetricsInt().descent;
        // fontHeight holds the drawable's height. Example: bottom 30, bounds 0 to 40, ascent -28,
        // descent 7: (40-7-28)/2 is 2, so transY is 30-40+2 = -8 and the image moves up 8 pixels.
        int transY =  bottom - b.getBounds().bottom + (fontHeight - fontDescent + fontAscent)/2;
        // A positive shift is clamped to 0, so the image only ever moves up, never down.
        if (transY > 0) {
            transY = 0;
        }
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    private Drawable cachedDrawable() {
        WeakReference<Drawable> wr = drawableRef;
        Drawable d = null;

        if (wr != null)
            d = wr.get();

        // Also taken on the first call, when no reference exists yet.
        if (d == null) {
            d = getDrawable();
            drawableRef = new WeakReference<Drawable>(d);
        }

        return d;
    }
}
