/*
 * Handles a tap on the beauty-effect icon: calls disableMagic or enableMagic depending on the
 * popup's current magicEnabled flag, then closes the popup.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

class BeautyEffectClickListener implements View.OnClickListener{
private final DjOptionsPopupWindow popup;

    BeautyEffectClickListener(final DjOptionsPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (popup.magicEnabled) {
            popup.disableMagic();
        } else {
            popup.enableMagic();
        }
        popup.dismiss();
    }
}
