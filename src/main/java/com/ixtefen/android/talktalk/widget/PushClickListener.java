/*
 * Forwards clicks on the push button to the owning MobileStreamView's checkPushButtonState method.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

class PushClickListener implements View.OnClickListener {
    final MobileStreamView owner;

    PushClickListener(MobileStreamView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.checkPushButtonState();
    }
}
