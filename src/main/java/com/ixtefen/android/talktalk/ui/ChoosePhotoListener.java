/*
 * Click handler whose only action is to call requestPermissions() on the held
 * PhotoChooserActivity.
 */
package com.ixtefen.android.talktalk.ui;

import android.view.View;

class ChoosePhotoListener implements View.OnClickListener {
    final PhotoChooserActivity activity;

    ChoosePhotoListener(PhotoChooserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestPermissions();
    }
}
