/*
 * Click listener that calls followSinger on the owning MobileStreamView and is attached to the
 * follow button.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

class FollowClickListener implements View.OnClickListener {
    final MobileStreamView owner;

    FollowClickListener(MobileStreamView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.followSinger();
    }
}
