/*
 * Sets the home header elevation back to 0f when the animation ends, whatever value it had during
 * the run.
 */
package com.ixtefen.android.talktalk.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ResetAnimatorEndListener
    extends AnimatorListenerAdapter
{

    final HomeActivity host;

    ResetAnimatorEndListener(HomeActivity host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.host.setHeaderElevation(0f);
    }

}
