/*
 * Click listener for the ttShowGiftList button that forwards each click to the owner's
 * notifyShowGift method.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

class GiftListClickListener implements View.OnClickListener {
    final MobileStreamView owner;

    GiftListClickListener(MobileStreamView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.notifyShowGift();
    }
}
