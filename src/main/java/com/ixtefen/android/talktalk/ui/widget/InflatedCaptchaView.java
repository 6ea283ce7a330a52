package com.ixtefen.android.talktalk.ui.widget;

import android.content.Context;

/**
 * Builds a CaptchaView in code and gives it its listener.
 */
public final class InflatedCaptchaView {

    private InflatedCaptchaView() {
    }

    public static CaptchaView create(Context context, CaptchaView.CaptchaListener listener) {
        CaptchaView view = new CaptchaView(context);
        view.setupViews(listener);
        return view;
    }
}
