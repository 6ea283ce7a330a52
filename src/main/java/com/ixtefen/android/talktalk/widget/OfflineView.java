/*
 * Offline overlay that slides a loading background image sideways in a loop, can show a blurred
 * icon and a loading tip, and fades out when hidden. initOffline must run before show or hide can
 * drive the scroll loop or the fade. iconView, backgroundView and loadingTipView must be assigned
 * before the methods that use them. The scroll runnable shares offset, maxOffset and matrix with
 * this view and reposts itself through handler.
 */
package com.ixtefen.android.talktalk.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.logging.core.Logger;
import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class OfflineView extends RelativeLayout {
	/**
	 * The image moves one dp per scroll tick; OFFSET_STEP pads the reset point by ten dp.
	 */
	static final int SCROLL_STEP = ScreenUtil.dpToPx(1);
	private static final int OFFSET_STEP = ScreenUtil.dpToPx(10);

	/**
	 * offset falls from 0 in SCROLL_STEP steps and is reset to 0 once it is no longer above
	 * maxOffset.
	 */
	int offset;
	int maxOffset;
	ImageView iconView;
	ImageView backgroundView;
	TextView loadingTipView;
	Matrix matrix;
	Handler handler;
	Runnable scrollRunnable;
	private Animation fadeOut;
	private Target iconTarget;

	public OfflineView(final Context context) {
		super(context);
	}

	public OfflineView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public OfflineView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	@TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
	public OfflineView(final Context context, final AttributeSet attrs, final int defStyle, final int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}

	/**
	 * The main looper keeps the scroll runnable on the UI thread. The fade waits one second, then
	 * runs for one second.
	 */
	protected void initOffline() {
		handler = new Handler(Looper.getMainLooper());
		setupScrolling();
		fadeOut = new AlphaAnimation(1.0f, 0.0f);
		fadeOut.setInterpolator(new AccelerateInterpolator());
		fadeOut.setStartOffset(1000);
		fadeOut.setDuration(1000);
		fadeOut.setAnimationListener(new OfflineFadeListener(this));
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Stops the self-reposting scroll loop, which would otherwise keep running after detach.
		if (handler != null && scrollRunnable != null) {
			handler.removeCallbacks(scrollRunnable);
		}
	}

	private void setupScrolling() {
		scrollRunnable = new OfflineScrollRunnable(this);
		Drawable offlineIconRes = getResources().getDrawable(R.drawable.loading_bg);
		if (offlineIconRes == null) {
			Logger.warn("Cannot find loading resource");
		} else {
			// Sets the reset point. Example: a 1080 px screen, a 1500 px image and 30 px for 10 dp
			// give maxOffset -390, so the image slides 390 px left before jumping back.
			maxOffset = ScreenUtil.getScreenWidth() - offlineIconRes.getIntrinsicWidth() + OFFSET_STEP;
			offset = 0;
		}
	}

	public void setIcon(final String iconUrl) {
		if (!TextUtils.isEmpty(iconUrl)) {
			iconTarget = new OfflineIconTarget(this);
			Picasso.with(getContext()).load(iconUrl).into(iconTarget);
		}
	}

	public void show() {
		setVisibility(VISIBLE);
		if (handler != null) {
			// A fade still pending from hide() is dropped without its listener, which would make
			// the view INVISIBLE at its end. At most one scroll loop runs.
			fadeOut.setAnimationListener(null);
			clearAnimation();
			fadeOut.setAnimationListener(new OfflineFadeListener(this));
			handler.removeCallbacks(scrollRunnable);
			handler.post(scrollRunnable);
		}
		Logger.debug("show offline view");
	}

	public void hide() {
		if (handler != null) {
			handler.removeCallbacks(scrollRunnable);
		}
		// Only a visible view fades; the listener then makes it INVISIBLE once the delayed fade
		// completes.
		if (getVisibility() == VISIBLE) {
			startAnimation(fadeOut);
			Logger.debug("hide offline view");
		}
	}

	/**
	 * INVISIBLE keeps the tip's layout space, so the surrounding layout does not shift.
	 */
	public void hideLoadingTip() {
		loadingTipView.setVisibility(INVISIBLE);
	}

	public void setLoadingTip(String loadingTip) {
		loadingTipView.setVisibility(VISIBLE);
		loadingTipView.setText(loadingTip);
	}
}
