package com.ixtefen.android.talktalk.ui.widget;

import android.view.View;

import com.squareup.picasso.Callback;

/**
 * Once the cover image shows, the "add a cover" placeholder is hidden; if it fails, it stays.
 */
class CoverImageCallback implements Callback {
    final CoverPhotoWidget widget;

    CoverImageCallback(CoverPhotoWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onSuccess() {
        widget.coverPlaceholder.setVisibility(View.GONE);
    }

    @Override
    public void onError() {
        widget.coverPlaceholder.setVisibility(View.VISIBLE);
    }
}
