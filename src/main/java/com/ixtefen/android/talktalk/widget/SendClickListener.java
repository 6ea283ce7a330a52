/*
 * Forwards clicks on the ttSendButton view to the owning MobileStreamView's sendMessage method.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

class SendClickListener implements View.OnClickListener {
    final MobileStreamView owner;

    SendClickListener(MobileStreamView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.sendMessage();
    }
}
