/*
 * Click handler that closes the profile card by calling its closeProfile, which dismisses the
 * card's popup if it is showing.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final InflatableProfileCard profileView;

    CloseClickListener(InflatableProfileCard profileView) {
        this.profileView = profileView;

    }

    @Override
    public void onClick(View v) {
        profileView.closeProfile();
    }
}
