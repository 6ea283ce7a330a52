/*
 * Animation listener for hiding the right gift banner. When the animation ends, it makes the
 * banner invisible, runs the optional hidden callback and clears the owner's animating flag.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;
import android.view.animation.Animation;

class HideAnimCallbackListener implements Animation.AnimationListener {
    final MobileStreamLayout owner;
    final MobileStreamLayout.OnBannerHiddenListener callback;

    HideAnimCallbackListener(MobileStreamLayout owner, MobileStreamLayout.OnBannerHiddenListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.rightGiftBanner.setVisibility(View.INVISIBLE);
        if (callback != null) {
            callback.onBannerHidden();
        }
        // Cleared only after the callback, so the flag is still set while the callback runs.
        owner.animating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
