/*
 * Animation callback that hides the gift notification's particle image when its animation ends;
 * GONE also gives up the view's layout space, and the start and repeat callbacks do nothing.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;
import android.view.animation.Animation;

class GiftAnimationListener implements Animation.AnimationListener {
    final TTMobileGiftNotification notification;

    GiftAnimationListener(TTMobileGiftNotification notification) {
        this.notification = notification;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        notification.particlesView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
