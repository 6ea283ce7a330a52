/*
 * Moves the title bar up by as much as the keyboard would cover the footer, and resets it when the
 * keyboard hides. The current shift in pixels is stored in the activity's elapsedSeconds field and
 * is also added to the share dialog's offset.
 */
package com.ixtefen.android.tencent.activity;

import android.widget.FrameLayout;

import com.ixtefen.android.talktalk.plugin.util.ScreenUtil;
import com.ixtefen.android.talktalk.widget.TTKeyboardAwareLayout;

class KeyboardLayoutListener implements TTKeyboardAwareLayout.OnKeyboardStateListener {

    final BroadcastActivity activity;

    KeyboardLayoutListener(BroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardShown(int keyboardHeightPx) {
        // calculate top margin
        int[] location = new int[2];
        activity.footerView.getLocationOnScreen(location);
        // The offset is the keyboard height minus the space below the footer, plus paddingPx.
        // Example: keyboard 800, screen 1920, footer top 1700 and height 100 leave 120 below; with
        // padding 20 that gives 800 - 120 + 20 = 700.
        int offset = keyboardHeightPx
                - (ScreenUtil.getScreenHeight() - location[1] - activity.footerView.getHeight())
                + BroadcastActivity.paddingPx;
        // A negative offset means the keyboard stops above the footer. The stored shift becomes 0
        // and the margin is left unchanged. An offset of exactly 0 takes the else branch and sets
        // a zero margin.
        if (offset < 0) {
            activity.elapsedSeconds = 0;
        } else {
            activity.elapsedSeconds = offset;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) activity.titleBar.getLayoutParams();
            // A negative top margin lifts the title bar by the offset.
            layoutParams.topMargin = -activity.elapsedSeconds;
            activity.titleBar.setLayoutParams(layoutParams);
            if (activity.shareDialog != null) {
                activity.shareDialog.setOffset(BroadcastActivity.maxSeconds + activity.elapsedSeconds);
            }
        }

    }

    @Override
    public void onKeyboardHidden() {
        // reset margin
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) activity.titleBar.getLayoutParams();
        // The margin, the stored shift and the dialog offset all go back to their no-keyboard
        // values together.
        layoutParams.topMargin = 0;
        activity.titleBar.setLayoutParams(layoutParams);
        activity.elapsedSeconds = 0;
        if (activity.shareDialog != null) {
            activity.shareDialog.setOffset(BroadcastActivity.maxSeconds);
        }
    }

    /**
     * Resizes are ignored; the margin changes only when the keyboard shows or hides.
     */
    @Override
    public void onKeyboardResized(int h) {

    }

}
