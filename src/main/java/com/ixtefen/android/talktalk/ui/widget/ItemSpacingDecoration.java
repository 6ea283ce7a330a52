/*
 * Draws a horizontal divider under each visible list child, on top of the children, with a left
 * inset.
 */
package com.ixtefen.android.talktalk.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int offset;
    private Paint paint;

    public ItemSpacingDecoration(int offset, int dividerColor, int dividerWidth) {
        this.offset = offset;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(dividerColor);
        paint.setStrokeWidth(dividerWidth);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line sits at the child's bottom plus its bottom margin and runs from offset
            // pixels in to the right edge. For a child at x 0 with width 1080 and offset 72, it
            // spans 72 to 1080.
            final int y = child.getBottom() + params.bottomMargin;
            c.drawLine(child.getX() + offset, y, child.getX() + child.getWidth(), y, paint);
        }
    }
}
