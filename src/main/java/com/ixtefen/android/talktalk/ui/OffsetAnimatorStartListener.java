/*
 * When the animation starts, sets the home header elevation from the expanded value given at
 * construction.
 */
package com.ixtefen.android.talktalk.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class OffsetAnimatorStartListener
    extends AnimatorListenerAdapter
{

    final HomeActivity host;
    final int expanded;

    OffsetAnimatorStartListener(HomeActivity host, int expanded) {
        this.host = host;
        this.expanded = expanded;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // An expanded value of 0 gives 0f. Any other value, for example 1 or -1, gives 10f.
        float elev = ((expanded)== (0))?(0f):(10f);
        this.host.setHeaderElevation(elev);
    }

}
