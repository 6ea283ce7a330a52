/*
 * Forwards clicks on the online-bar mask view to the owning MobileStreamView's
 * notifyOnlineBarClicked method.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

class MaskClickListener implements View.OnClickListener {
    final MobileStreamView owner;

    MaskClickListener(MobileStreamView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.notifyOnlineBarClicked();
    }
}
