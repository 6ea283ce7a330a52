/*
 * Closes the given TipPopup on a touch outside its window, consuming that event and returning
 * false for every other touch so it is not consumed.
 */
package com.ixtefen.android.tencent.activity;

import android.view.MotionEvent;
import android.view.View;

class DismissTouchListener implements View.OnTouchListener {
    final TipPopup dialog;

    DismissTouchListener(TipPopup alertDialog) {
        this.dialog = alertDialog;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        // dismiss when the user touches outside the popup
        if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
            this.dialog.dismiss();
            return true;
        }
        return false;
    }
}
