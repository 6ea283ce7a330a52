/*
 * Sets the offline view INVISIBLE when its fade-out ends; otherwise the view would return to full
 * alpha once the alpha animation finishes.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;
import android.view.animation.Animation;

class OfflineFadeListener implements Animation.AnimationListener {

	final OfflineView offlineView;

	OfflineFadeListener(final OfflineView offlineView) {
		this.offlineView = offlineView;
	}

	@Override
	public void onAnimationEnd(final Animation animation) {
		offlineView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onAnimationRepeat(final Animation animation) {
	}

	@Override
	public void onAnimationStart(final Animation animation) {
	}
}
