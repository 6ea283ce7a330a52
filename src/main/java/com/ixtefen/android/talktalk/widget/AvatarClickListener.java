/*
 * Forwards clicks on the singer avatar to the owning MobileStreamView's notifySingerClicked, the
 * call RoomInfoClickListener also makes.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

class AvatarClickListener implements View.OnClickListener {
    final MobileStreamView owner;

    AvatarClickListener(MobileStreamView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.notifySingerClicked();
    }
}
