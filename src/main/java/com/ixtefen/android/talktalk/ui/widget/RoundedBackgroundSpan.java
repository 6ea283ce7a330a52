/*
 * Reports the text's own measured width as the span's size, so the badge takes exactly the room
 * the text would. draw paints the rounded rectangle, then the text, with the shared Paint, and
 * restores the paint's colour afterwards.
 */
package com.ixtefen.android.talktalk.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its text as a badge: a rounded rectangle in the background colour, the text in the
 * text colour, moved down by the top margin.
 */
public class RoundedBackgroundSpan extends ReplacementSpan {

    private final int backgroundColor;
    private final int textColor;
    private final int radius;
    private final int marginTop;

    public RoundedBackgroundSpan(int backgroundColor, int textColor, int radius, int marginTop) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.radius = radius;
        this.marginTop = marginTop;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left untouched, so the line height stays that of the text. The width is rounded to
        // whole pixels, so 41.6 becomes 42.
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        // The rectangle runs from x to x plus the text width, and from top + marginTop down to the
        // line bottom. With top 0, marginTop 6 and bottom 40, the badge is 34 pixels tall.
        RectF rect = new RectF(x, top + marginTop, x + paint.measureText(text, start, end), bottom);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x, y, paint);
        // The Paint is shared with the rest of the line, so its original colour is put back; text
        // after the span would otherwise draw in textColor.
        paint.setColor(color);
    }
}
