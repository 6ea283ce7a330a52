/*
 * Draws a horizontal line under every visible RecyclerView child, over the item content. Each line
 * starts leftOffset pixels right of the child's x position and ends at its right edge, using the
 * colour and stroke width given to the constructor.
 */
package com.ixtefen.android.talktalk.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LineItemDecoration extends RecyclerView.ItemDecoration {
    private final int offset;
    private Paint paint;

    public LineItemDecoration(int leftOffset, int color, int width) {
        this.offset = leftOffset;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStrokeWidth(width);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams parms = (RecyclerView.LayoutParams) view.getLayoutParams();
            // The line sits below the child's bottom margin, so it does not overlap the item's own
            // area.
            int top = view.getBottom() + parms.bottomMargin;
            // getX includes any translation, so the line follows items while they animate.
            c.drawLine((view.getX() + offset), top, (view.getX() + view.getWidth()), top, paint);

        }


    }
}
