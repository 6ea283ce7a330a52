/*
 * Animation listener that starts the left gift banner's own animation once its animation ends,
 * then clears the owner's animating flag. Start and repeat events are ignored.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.animation.Animation;

class PrimaryHideListener implements Animation.AnimationListener {
    final MobileStreamLayout owner;

    PrimaryHideListener(MobileStreamLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.leftGiftBanner.playAnimation();
        owner.animating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
