/*
 * Shows a text bubble just below an anchor and hides it again. The constructor builds the bubble
 * view and PopupWindow once. show and setOffset place the bubble from the anchor's screen position
 * and the stored offset. Each show posts a fadeOut runnable that animates the text to transparent
 * with a DismissAnimationListener attached. dismiss cancels the pending fade and any running
 * animation before closing the window.
 */
package com.ixtefen.android.tencent.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A small text bubble shown under an anchor view. The offset moves it up (the status bar, plus
 * any shift of the screen while the keyboard is up). A touch outside it dismisses it; otherwise
 * it fades out after a few seconds.
 */
public class TipPopup {

    /**
     * Time from the latest show call to the start of the fade, then the fade's own length.
     */
    private static final long SHOW_MILLIS = 3000;
    private static final long FADE_MILLIS = 300;

    private final PopupWindow popup;
    private final TextView tipView;
    private final Runnable fadeOut = new Runnable() {
        @Override
        public void run() {
            AlphaAnimation animation = new AlphaAnimation(1f, 0f);
            animation.setDuration(FADE_MILLIS);
            animation.setAnimationListener(new DismissAnimationListener(TipPopup.this));
            tipView.startAnimation(animation);
        }
    };
    private View anchor;
    private int offset;

    public TipPopup(Context context, String text, int offset) {
        this.offset = offset;
        // 8 dp in pixels, used both as the inner padding and as the bubble's corner radius.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(0xCC000000);
        bubble.setCornerRadius(padding);
        tipView = new TextView(context);
        tipView.setText(text);
        tipView.setTextColor(Color.WHITE);
        tipView.setPadding(padding, padding, padding, padding);
        tipView.setBackground(bubble);
        popup = new PopupWindow(tipView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.setTouchInterceptor(new DismissTouchListener(this));
    }

    public void showAt(View anchor) {
        show(anchor);
    }

    /**
     * The stored anchor is what setOffset later measures against.
     */
    public void show(View anchor) {
        this.anchor = anchor;
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        if (popup.isShowing()) {
            // Y is the anchor's bottom edge on screen minus offset, so an anchor at y 200, 50
            // high, with offset 75 puts the bubble's top at 175. A bubble already showing is moved
            // in place, with -1 keeping its size.
            popup.update(location[0], location[1] + anchor.getHeight() - offset, -1, -1);
        } else {
            popup.showAtLocation(anchor, Gravity.TOP | Gravity.START, location[0], location[1] + anchor.getHeight() - offset);
        }
        // Removing the pending fade first restarts the timer, so every show call gives a full
        // three seconds.
        tipView.removeCallbacks(fadeOut);
        tipView.postDelayed(fadeOut, SHOW_MILLIS);
    }

    /** Moves a showing tip to the new offset. */
    public void setOffset(int offset) {
        // The offset is stored even when nothing is showing, so the next show uses it.
        this.offset = offset;
        if (popup.isShowing() && anchor != null) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            popup.update(location[0], location[1] + anchor.getHeight() - offset, -1, -1);
        }
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void dismiss() {
        // The pending fade is removed so it cannot start an animation after the window has closed.
        tipView.removeCallbacks(fadeOut);
        tipView.clearAnimation();
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }
}
