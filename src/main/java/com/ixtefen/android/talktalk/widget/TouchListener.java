/*
 * Touch listener that hides the keyboard if it is shown, and otherwise stops the owner's flower
 * button when one exists. It returns false, so the touch is not consumed.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.MotionEvent;
import android.view.View;

class TouchListener implements View.OnTouchListener {
    final MobileStreamLayout owner;

    TouchListener(MobileStreamLayout owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (owner.keyboardLayout.isKeyboardShown()) {
            owner.keyboardLayout.hideKeyboard(owner.keyboardLayout);
        } else {
            if (owner.flowerButton != null) {
                owner.flowerButton.stop();
            }
        }
        return false;
    }
}
