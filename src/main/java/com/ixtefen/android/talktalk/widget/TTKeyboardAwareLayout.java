package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Root layout of the room screens. It tells its listener when the soft keyboard comes up, goes
 * away or changes height, read from the part of the window that stays visible.
 */
public class TTKeyboardAwareLayout extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener {

    /** Told of the soft keyboard's state. */
    public interface OnKeyboardStateListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();

        void onKeyboardResized(int keyboardHeight);
    }

    /** Panel at the bottom that keeps the keyboard's height while the keyboard changes. */
    View bottomPanel;

    private final Rect visibleFrame = new Rect();
    private OnKeyboardStateListener listener;
    private boolean keyboardShown;
    private int keyboardHeight;

    public TTKeyboardAwareLayout(Context context) {
        super(context);
        init();
    }

    public TTKeyboardAwareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TTKeyboardAwareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        bottomPanel = new View(getContext());
        bottomPanel.setVisibility(View.GONE);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, android.view.Gravity.BOTTOM);
        addView(bottomPanel, params);
    }

    public void setKeyboardEventListener(OnKeyboardStateListener listener) {
        this.listener = listener;
    }

    public boolean isKeyboardShown() {
        return keyboardShown;
    }

    public void hideKeyboard(View view) {
        KeyboardUtil.hideKeyboard(view);
    }

    /** Gives the bottom panel the given height. */
    public void setShadowHeight(int height) {
        ViewGroup.LayoutParams params = bottomPanel.getLayoutParams();
        params.height = height;
        bottomPanel.setLayoutParams(params);
        post(new LayoutRefreshRunnable(this));
    }

    public void refreshLayout() {
        requestLayout();
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onGlobalLayout() {
        View root = getRootView();
        root.getWindowVisibleDisplayFrame(visibleFrame);
        int rootHeight = root.getHeight();
        int hidden = rootHeight - visibleFrame.bottom;
        // Less than a quarter of the screen covered is a navigation or status bar, not a keyboard.
        boolean shown = rootHeight > 0 && hidden > rootHeight / 4;
        if (shown && !keyboardShown) {
            keyboardShown = true;
            keyboardHeight = hidden;
            if (listener != null) {
                listener.onKeyboardShown(hidden);
            }
        } else if (shown && hidden != keyboardHeight) {
            keyboardHeight = hidden;
            if (listener != null) {
                listener.onKeyboardResized(hidden);
            }
        } else if (!shown && keyboardShown) {
            keyboardShown = false;
            if (listener != null) {
                listener.onKeyboardHidden();
            }
        }
    }
}
