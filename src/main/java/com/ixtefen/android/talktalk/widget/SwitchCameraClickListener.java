/*
 * On a tap of the switch-camera icon, notifies the popup's listener if one is set, then closes the
 * popup.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

class SwitchCameraClickListener implements View.OnClickListener{

    private final DjOptionsPopupWindow popup;

    SwitchCameraClickListener(final DjOptionsPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (popup.listener != null) {
            popup.listener.onSwitchCameraClicked();
        }
        popup.dismiss();
    }
}
