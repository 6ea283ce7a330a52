/*
 * Resizes the activity's root content child to match the visible window height, so the layout
 * shrinks while the soft keyboard is shown. attach builds an instance that registers a global
 * layout listener on the content frame, and that listener calls resizeContent after each layout
 * pass. resizeContent compares the visible display frame with the root view height and rewrites
 * the child's layout height only when the visible height has changed.
 */
package com.ixtefen.android.talktalk.plugin;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

import com.ixtefen.android.talktalk.plugin.util.UiUtil;

//helper class to record keyboard height and resize when its displayed
public class KeyboardHeightFixer {
    private View contentView;
    private int statusBarHeight = 0;
    private int lastVisibleHeight;
    private FrameLayout.LayoutParams contentLayoutParams;

    /**
     * The new instance is not stored here; it stays reachable through the layout listener
     * registered on the view tree.
     */
    public static void attach(Activity activity) {
        new KeyboardHeightFixer(activity);
    }

    private KeyboardHeightFixer(Activity activity) {
        // Assumes the content frame already has a first child with FrameLayout.LayoutParams, so
        // setContentView must have been called before attach.
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
        this.contentView = content.getChildAt(0);
        this.contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        // Below Lollipop the status bar height stays 0 and adds nothing to the computed height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusBarHeight = UiUtil.getStatusBarHeight(activity);
        }
    }

    final void resizeContent() {
        int currentVisibleHeight = getVisibleHeight();
        // lastVisibleHeight starts at 0, so the first layout pass with a non-zero visible height
        // always resizes.
        if (currentVisibleHeight != lastVisibleHeight) {
            int origHeight = contentView.getRootView().getHeight();

            int keyboardHeight = origHeight - currentVisibleHeight; //keyboard height
            // A gap of more than a quarter of the root height counts as a keyboard, for example
            // root 1920 and visible 1000 give 920 > 480, so the height becomes 1000, while visible
            // 1850 gives 70, so the full 1920 is kept.
            if (keyboardHeight > origHeight / 4) {
                //keyboard is active
                contentLayoutParams.height = origHeight - keyboardHeight;
            } else {
                //keyboard is inactive
                contentLayoutParams.height = origHeight;
            }
            // The status bar height is added in both cases, giving 1000 + statusBarHeight or 1920
            // + statusBarHeight in the example above.
            contentLayoutParams.height += statusBarHeight; // resize for status bar

            contentView.requestLayout();
            // Storing the height after requestLayout stops the resulting layout pass from resizing
            // again, because the visible height then matches.
            lastVisibleHeight = currentVisibleHeight;
        }
    }

    private int getVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }
}
