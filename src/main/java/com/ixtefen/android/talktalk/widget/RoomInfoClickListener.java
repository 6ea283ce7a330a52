/*
 * Forwards clicks on the room-info block to notifySingerClicked, the same call the avatar listener
 * makes.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

class RoomInfoClickListener implements View.OnClickListener {
    final MobileStreamView owner;

    RoomInfoClickListener(MobileStreamView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.notifySingerClicked();
    }
}
