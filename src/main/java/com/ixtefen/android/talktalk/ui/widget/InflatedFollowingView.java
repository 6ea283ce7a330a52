package com.ixtefen.android.talktalk.ui.widget;

import android.content.Context;

/**
 * Builds a FollowingView in code, with its list and empty state set up.
 */
public final class InflatedFollowingView {

    private InflatedFollowingView() {
    }

    public static FollowingView create(Context context) {
        FollowingView view = new FollowingView(context);
        view.setupViews();
        return view;
    }
}
