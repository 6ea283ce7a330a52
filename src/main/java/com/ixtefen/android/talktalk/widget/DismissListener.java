/*
 * Popup dismiss listener that calls the owner's showGiftPanelAndClosePopup as soon as the popup
 * closes.
 */
package com.ixtefen.android.talktalk.widget;

import android.widget.PopupWindow;

class DismissListener implements PopupWindow.OnDismissListener {
    final MobileStreamLayout owner;

    DismissListener(MobileStreamLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.showGiftPanelAndClosePopup();
    }
}
