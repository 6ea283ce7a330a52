/*
 * Click handler for the card's follow button that calls notifyFollow, which only reaches the
 * listener for a DJ card.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

class FollowClickListener2 implements View.OnClickListener {

    final InflatableProfileCard profileView;

    FollowClickListener2(InflatableProfileCard profileView) {
        this.profileView = profileView;

    }

    @Override
    public void onClick(View v) {
        profileView.notifyFollow();
    }
}
