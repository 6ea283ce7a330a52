/*
 * Forwards a dismiss of the profile card's popup window to the card's listener when one is set.
 */
package com.ixtefen.android.talktalk.widget;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final ProfileCardView popup;

    PopupDismissListener(ProfileCardView popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        if (popup.listener != null) {
            popup.listener.onDismiss();
        }

    }
}
