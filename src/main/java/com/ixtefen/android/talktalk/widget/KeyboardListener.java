/*
 * Keyboard-state listener that switches the owner's chat input between typing and idle. When the
 * keyboard shows, the input is activated, the emoji button appears and the extra panel is hidden.
 * When it hides, the input loses focus and is deactivated, and those two views swap back. Both
 * paths reset the unread count, and resize events are ignored.
 */
package com.ixtefen.android.talktalk.widget;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import com.ixtefen.android.talktalk.plugin.util.ScreenUtil;

class KeyboardListener implements TTKeyboardAwareLayout.OnKeyboardStateListener {
    final MobileStreamLayout owner;

    KeyboardListener(MobileStreamLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        owner.messageInput.setActivated(true);
        owner.emojiButton.setVisibility(View.VISIBLE);
        owner.extraPanel.setVisibility(View.GONE);
        owner.resetUnread();
        if (owner.overlayView != null) {
            // Reuses the owner's saved button layout params when it has them. Otherwise it
            // stretches the overlay to full screen size, which requires the overlay's current
            // params to be CoordinatorLayout params.
            if (owner.buttonLayoutParams != null) {
                owner.overlayView.setLayoutParams(owner.buttonLayoutParams);
            } else {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) owner.overlayView.getLayoutParams();
                params.width = ScreenUtil.getScreenWidth();
                params.height = ScreenUtil.getScreenHeight();
                owner.overlayView.setLayoutParams(params);
            }
        }
    }

    @Override
    public void onKeyboardHidden() {
        owner.messageInput.clearFocus();
        owner.messageInput.setActivated(false);
        owner.emojiButton.setVisibility(View.GONE);
        owner.extraPanel.setVisibility(View.VISIBLE);
        owner.resetUnread();
    }

    @Override
    public void onKeyboardResized(int panelHeight) {
    
    }
}
