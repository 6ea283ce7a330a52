/*
 * Animation listener that runs once its animation ends. It frees the online bar from its start-of
 * rule, gives the bar a 10 dp start margin, hides the follow button and then starts the stored
 * width animation on the bar.
 */
package com.ixtefen.android.talktalk.widget;

import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.ixtefen.android.talktalk.plugin.util.ScreenUtil;

class SlideInAnimationListener implements Animation.AnimationListener {
    final MobileStreamLayout owner;
    final WidthAnimation animation;

    SlideInAnimationListener(MobileStreamLayout owner, WidthAnimation animation) {
        this.owner = owner;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) owner.onlineBar.getLayoutParams();
        // From API 17, rules can be removed and start margins set, and these follow right-to-left
        // layouts. Older versions instead call addRule with RIGHT_OF and anchor -1 and set a plain
        // left margin.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            params.removeRule(RelativeLayout.START_OF);
            params.setMarginStart(ScreenUtil.dpToPx(10));
        } else {
            params.addRule(RelativeLayout.RIGHT_OF, -1);
            params.leftMargin = ScreenUtil.dpToPx(10);
        }
        owner.onlineBar.setLayoutParams(params);
        owner.followButton.setVisibility(View.GONE);
        // Starts the stored WidthAnimation, not the finished animation passed to this method.
        owner.onlineBar.startAnimation(this.animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
