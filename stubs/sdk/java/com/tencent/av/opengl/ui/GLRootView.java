// Stand-in for the Tencent AV SDK's GLRootView (com.tencent.av.opengl.ui.GLRootView): the Android
// view that hosts one GLView pane and lays it out over its whole area.
package com.tencent.av.opengl.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GLRootView extends View {
    private GLView contentPane;

    public GLRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentPane(GLView pane) {
        contentPane = pane;
        if (pane != null && getWidth() > 0) {
            pane.layout(0, 0, getWidth(), getHeight());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (contentPane != null) {
            contentPane.layout(0, 0, right - left, bottom - top);
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
