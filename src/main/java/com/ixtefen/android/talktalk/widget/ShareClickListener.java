/*
 * Forwards clicks on the share button to the owning MobileStreamView's notifyShareFacebook method.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final MobileStreamView owner;

    ShareClickListener(MobileStreamView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.notifyShareFacebook();
    }
}
