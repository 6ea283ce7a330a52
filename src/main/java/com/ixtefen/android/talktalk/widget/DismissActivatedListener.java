/*
 * Popup dismiss listener that clears the activated state of the owner's gift button when the popup
 * closes.
 */
package com.ixtefen.android.talktalk.widget;

import android.widget.PopupWindow;

class DismissActivatedListener implements PopupWindow.OnDismissListener {
    final MobileStreamLayout owner;

    DismissActivatedListener(MobileStreamLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.giftButton.setActivated(false);
    }
}
