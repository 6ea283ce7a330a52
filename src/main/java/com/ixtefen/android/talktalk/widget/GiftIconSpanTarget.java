/*
 * Picasso target that, once a bitmap arrives, turns it into a 20 dp inline icon at the front of a
 * VIP row's name text and puts the result into that holder's name view. A failed or pending load
 * leaves the name unchanged.
 */
package com.ixtefen.android.talktalk.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.ixtefen.android.talktalk.plugin.util.ScreenUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

class GiftIconSpanTarget implements Target {
	final UserListView.UserListAdapter owner;
	final SpannableStringBuilder text;
	final UserListView.UserListAdapter.VipViewHolder holder;

	GiftIconSpanTarget(final UserListView.UserListAdapter owner, final SpannableStringBuilder text, final UserListView.UserListAdapter.VipViewHolder holder) {
		this.owner = owner;
		this.text = text;
		this.holder = holder;
	}

	@Override
	public void onBitmapLoaded(final Bitmap bitmap, final Picasso.LoadedFrom from) {
		// Without the list's context there are no resources to wrap the bitmap, so the name is
		// left as it was.
		if (owner.owner.context != null) {
			final Drawable icon = new BitmapDrawable(owner.owner.context.getResources(), bitmap);
			icon.setBounds(0, 0, ScreenUtil.dpToPx(20), ScreenUtil.dpToPx(20));
			// placeholder character that the icon span replaces
			text.insert(0, "a");
			// The span covers only the inserted character, so the icon draws in its place and the
			// rest of the name follows it.
			text.setSpan(new ImageSpan(icon), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.nameText.setText(text);
		}
	}

	@Override
	public void onBitmapFailed(final Drawable errorDrawable) {
	}

	@Override
	public void onPrepareLoad(final Drawable placeHolderDrawable) {
	}
}
