/*
 * Animation listener that asks the owning MobileStreamLayout to realign its follow wrapper each
 * time an animation ends. Start and repeat events are ignored.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.animation.Animation;

class AnimationEndCallback implements Animation.AnimationListener {
    final MobileStreamLayout owner;

    AnimationEndCallback(MobileStreamLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.alignFollowWrapper();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
