/*
 * Picasso target that puts a downloaded icon into the offline view's icon image. From API 17 it is
 * passed through BlurUtil with 10; on older releases it is shown faint.
 */
package com.ixtefen.android.talktalk.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.logging.core.Logger;
import com.ixtefen.android.talktalk.plugin.util.BlurUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

class OfflineIconTarget implements Target {
	final OfflineView view;

	OfflineIconTarget(final OfflineView view) {
		this.view = view;
	}

	@Override
	public void onBitmapLoaded(final Bitmap bitmap, final Picasso.LoadedFrom from) {
		// Below API 17 the blur step is skipped, and the unblurred image is dimmed to 20% alpha
		// instead.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			Logger.warn("Cannot blur image");
			view.iconView.setImageBitmap(bitmap);
			view.iconView.setAlpha(0.2f);
		} else {
			Bitmap blurImage = BlurUtil.blur(view.getContext(), bitmap, 10);
			view.iconView.setImageBitmap(blurImage);
		}
	}

	@Override
	public void onBitmapFailed(final Drawable errorDrawable) {
	}

	@Override
	public void onPrepareLoad(final Drawable placeHolderDrawable) {

	}
}
