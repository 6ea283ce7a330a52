/*
 * Click handler for the card's following button that calls notifyUnfollow, which only reaches the
 * listener for a DJ card.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

class FollowingClickListener implements View.OnClickListener {

    final InflatableProfileCard profileView;

    FollowingClickListener(InflatableProfileCard profileView) {
        this.profileView = profileView;

    }

    @Override
    public void onClick(View v) {

        profileView.notifyUnfollow();
    }
}
