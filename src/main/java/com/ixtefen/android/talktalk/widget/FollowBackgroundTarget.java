/*
 * Picasso callback that puts a downloaded image into the owning FollowCardView's backgroundView.
 * On API 17 and above the image is blurred through BlurUtil first; on older versions it is shown
 * unblurred at 20% opacity. It writes the owner's package-private field directly, so both classes
 * must stay in the same package.
 */
package com.ixtefen.android.talktalk.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.ixtefen.android.talktalk.plugin.util.BlurUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

class FollowBackgroundTarget implements Target{
    final FollowCardView owner;
    FollowBackgroundTarget(FollowCardView owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // The version check picks the display path: below 17 the raw bitmap goes straight in with
        // reduced alpha, and from 17 on only the blurred copy is shown.
        final int version = Build.VERSION.SDK_INT;
        if (version < 17) {
            owner.backgroundView.setImageBitmap(bitmap);
            owner.backgroundView.setAlpha(0.2f);
        } else {
            Bitmap blurBg = BlurUtil.blur(owner.getContext(), bitmap, 10);
            owner.backgroundView.setImageBitmap(blurBg);
        }
    }

    /**
     * A failed load and the placeholder stage both leave the current background untouched.
     */
    @Override
    public void onBitmapFailed(Drawable errorDrawable) {

    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }
}
