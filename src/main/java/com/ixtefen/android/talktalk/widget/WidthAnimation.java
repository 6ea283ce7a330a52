/*
 * Animates a view's layout width, starting from its unconstrained measured width at construction
 * time and requesting a new layout on every frame.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class WidthAnimation extends Animation {
	private View view;
	private int targetWidth;
	private int startWidth;

	public WidthAnimation(View view, int targetWidth) {
		this.view = view;
		this.targetWidth = targetWidth;
		this.view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		startWidth = view.getMeasuredWidth();
	}


	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// targetWidth is the amount added to the start width: start 100 and target 200 give 200
		// halfway and 300 at the end.
		int newWidth = startWidth + (int) (targetWidth * interpolatedTime);
		view.getLayoutParams().width = newWidth;
		view.requestLayout();
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
	}

	@Override
	public boolean willChangeBounds() {
		return true;
	}
}
