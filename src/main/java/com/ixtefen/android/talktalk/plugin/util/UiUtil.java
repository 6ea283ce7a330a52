/*
 * Shows snackbars with white text, optionally with an action button, and long toasts, and shifts
 * views below the status bar. Overloads chain from resource ids to strings and end in a method
 * that colours the whole text white and calls Snackbar.make. Plain snackbars default to short
 * length and action snackbars to long. The status-bar helpers read the system dimension each time
 * and add it to the view's existing spacing.
 */
package com.ixtefen.android.talktalk.plugin.util;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.logging.core.Logger;
import com.ixtefen.android.talktalk.R;

public class UiUtil {

	/* Show a snackbar with a string resource */
	public static void showSnackbar(View targetView, int resId) {
		showSnackbar(targetView, targetView.getResources().getString(resId));
	}

	/* Show a snackbar */
	public static void showSnackbar(View targetView, String text) {
		showSnackbar(targetView, text, Snackbar.LENGTH_SHORT);
	}

	public static void showSnackbarAction(
			View targetView,
			int messageRes,
			int actionTextRes,
			View.OnClickListener actionListener) {
		showSnackbarAction(targetView, messageRes,
				actionTextRes, Snackbar.LENGTH_LONG, actionListener);
	}

	/* Show a snackbar with a string resource */
	public static void showSnackbar(View targetView, int resId, int snackbarLength) {
		showSnackbar(targetView, targetView.getResources().getString(resId), snackbarLength);
	}

	/* Show a snackbar */
	public static void showSnackbar(View targetView, String text, int snackbarLength) {
		// A null view shows nothing.
		if (targetView != null) {
			SpannableString spannable = new SpannableString(text);
			// The span covers the whole text, from 0 to its length.
			spannable.setSpan(new ForegroundColorSpan(targetView.getResources().getColor(
					R.color.white)), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			Snackbar.make(targetView, spannable, snackbarLength).show();
		}
	}

	public static void showSnackbarAction(
			View targetView,
			int messageRes,
			int actionTextRes,
			int snackbarLength,
			View.OnClickListener actionListener) {
		showSnackbarAction(targetView, targetView.getResources().getString(messageRes),
				actionTextRes, snackbarLength, actionListener);
	}

	public static void showSnackbarAction(
			View targetView,
			String message,
			int actionTextRes,
			int snackbarLength,
			View.OnClickListener actionListener) {
		SpannableString spannable = new SpannableString(message);
		spannable.setSpan(new ForegroundColorSpan(targetView.getResources().getColor(
				R.color.white)), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// The action label comes from a string resource, and the listener runs when it is tapped.
		Snackbar.make(targetView, spannable, snackbarLength)
				.setAction(actionTextRes, actionListener)
				.show();
	}

	/* Show a toast */
	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}

	/**
	 * Get the height of the status bar.
	 */
	public static int getStatusBarHeight(Context context) {
		int result = 0;
		// Returns 0 when the system defines no status-bar height.
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = context.getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	/**
	 * Add padding to a view so content within won't overlap with status bar.
	 */
	public static void applyStatusBarPadding(Context context, View view) {
		// The height is added to the existing top padding, so each further call pushes the content
		// down again.
		view.setPadding(
				view.getPaddingLeft(),
				view.getPaddingTop() + UiUtil.getStatusBarHeight(context),
				view.getPaddingRight(),
				view.getPaddingBottom());
	}

	/**
	 * Add top margin to a view so it won't overlap with status bar.
	 */
	public static void applyStatusBarMargin(Context context, View view) {
		try {
			// The cast needs FrameLayout parameters; any other type throws, is logged, and leaves
			// the margin unchanged.
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
			// Both the view's top padding and the status-bar height are added to the margin. For
			// example, padding 8 and height 24 raise the margin by 32, and repeated calls keep
			// adding.
			lp.topMargin += view.getPaddingTop() + UiUtil.getStatusBarHeight(context);
			view.setLayoutParams(lp);
		} catch (Exception exception) {
			Logger.error(exception);
		}
	}

}
