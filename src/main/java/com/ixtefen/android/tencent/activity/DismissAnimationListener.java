/*
 * Closes the TipPopup passed in once the animation it listens to finishes, ignoring the start and
 * repeat events.
 */
package com.ixtefen.android.tencent.activity;

import android.view.animation.Animation;

class DismissAnimationListener implements Animation.AnimationListener {
    final TipPopup dialog;


    DismissAnimationListener(TipPopup alertDialog) {
        this.dialog = alertDialog;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        this.dialog.dismiss();
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
