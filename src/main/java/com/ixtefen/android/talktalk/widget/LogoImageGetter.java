/*
 * Supplies drawables for images in HTML text. Only the source "logo" resolves, to the app logo at
 * its intrinsic size. Any other source yields null.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Html;

import com.ixtefen.android.talktalk.R;

public class LogoImageGetter implements Html.ImageGetter {

    private Context context;

    public LogoImageGetter(Context context) {
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        Drawable drawable = null;
        // Any source other than the exact string "logo" leaves drawable null, and null is
        // returned.
        if (source.equals("logo")) {
            drawable = ContextCompat.getDrawable(context, R.drawable.info_talktalk_logo);
        }

        if (drawable != null) {
            // Html needs bounds set on the drawable; intrinsic size draws it at its natural pixel
            // size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
        }

        return drawable;
    }
}
