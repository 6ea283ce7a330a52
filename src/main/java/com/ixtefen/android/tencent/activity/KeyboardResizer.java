/*
 * Fits an activity's first content child to the visible window height while the soft keyboard
 * covers more than a quarter of the root view, and to the full root height otherwise. install
 * registers a global-layout listener that calls adjustLayout on each pass and keeps the instance
 * reachable.
 */
package com.ixtefen.android.tencent.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

import com.ixtefen.android.talktalk.util.ToastUtil;

public class KeyboardResizer {

    private View contentView;
    private FrameLayout.LayoutParams contentParams;
    private int lastVisibleHeight;
    private int statusBarHeight = 0;

    public static void install(Activity activity) {
        new KeyboardResizer(activity);
    }

    private KeyboardResizer(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        LayoutChangeListener listener = new LayoutChangeListener(this);
        content.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        contentView = content.getChildAt(0);
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusBarHeight = ToastUtil.getStatusBarHeight(activity);
        }
    }

    final void adjustLayout() {
        int height = getVisibleHeight();
        // lastVisibleHeight starts at 0, so the first pass adjusts; acting only on a changed
        // height stops the requestLayout below from retriggering itself.
        if (height != lastVisibleHeight) {
            int rootHeight = contentView.getRootView().getHeight();
            int keyboardHeight = rootHeight - height;

            // Example: root 1920 and visible 1100 give a keyboard of 820, above 480, so the height
            // becomes 1100; visible 1845 gives 75 and the full 1920. statusBarHeight is added
            // afterwards and is nonzero only on Lollipop and later.
            if (keyboardHeight > rootHeight / 4) {
                // Keyboard确认弹出
                contentParams.height = rootHeight - keyboardHeight;
            } else {
                // Keyboard收起
                contentParams.height = rootHeight;
            }
            contentParams.height += statusBarHeight;
            contentView.requestLayout();
            lastVisibleHeight = height;
        }
    }

    /**
     * 获取内容显示区域高
     */
    private int getVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }
}
