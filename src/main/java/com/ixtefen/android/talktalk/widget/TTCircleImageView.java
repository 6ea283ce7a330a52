/*
 * Draws an ImageView through a circular clip, or unclipped while setIsCircleHidden(true) is in
 * force; changing the flag redraws the view at once.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An avatar image cut to a circle. With the circle hidden (a guest's icon) the image is drawn
 * as it is.
 */
public class TTCircleImageView extends ImageView {

    /**
     * Reused on every draw instead of allocating a new Path per frame.
     */
    private final Path clipPath = new Path();
    private boolean circleHidden;

    public TTCircleImageView(Context context) {
        super(context);
    }

    public TTCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TTCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIsCircleHidden(boolean hidden) {
        circleHidden = hidden;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (circleHidden) {
            super.onDraw(canvas);
            return;
        }
        // The circle fits the shorter side, for example a 120 x 80 view gets radius 40 centred at
        // (60, 40), trimming the left and right.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        clipPath.reset();
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        // Saving and restoring the canvas keeps the clip from reaching anything drawn after this
        // view.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
