package com.ixtefen.android.talktalk.ui;

import android.view.View;

/**
 * Click handler that calls closeActivity() on the held activity.
 */
class CancelClickListener2 implements View.OnClickListener {
    final ChooseCoverPhotoActivity_ activity;

    CancelClickListener2(ChooseCoverPhotoActivity_ chooseCoverPhotoActivity_) {
        this.activity = chooseCoverPhotoActivity_;
    }

    @Override
    public void onClick(View v) {
        activity.closeActivity();
    }
}
