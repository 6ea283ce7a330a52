/*
 * Forwards clicks on the ttOptionButton view, held in the owner's giftButton field, to
 * onGiftButtonClicked.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

class OptionClickListener implements View.OnClickListener {
    final MobileStreamView owner;

    OptionClickListener(MobileStreamView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onGiftButtonClicked();
    }
}
