// Stand-in for the Tencent AV SDK's GLView (com.tencent.av.opengl.ui.GLView): a region of a
// GLRootView with bounds and visibility; nothing is drawn.
package com.tencent.av.opengl.ui;

public class GLView {
    private int left;
    private int top;
    private int right;
    private int bottom;
    private int visibility;

    public void layout(int left, int top, int right, int bottom) {
        boolean changed = left != this.left || top != this.top || right != this.right || bottom != this.bottom;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        onLayout(changed, left, top, right, bottom);
    }

    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    public int getWidth() {
        return right - left;
    }

    public int getHeight() {
        return bottom - top;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setBackgroundColor(int color) {
    }

    public void invalidate() {
    }
}
