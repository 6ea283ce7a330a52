/*
 * Click listener that forwards a click to the owner's top-up listener, and does nothing while that
 * listener is null.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

class ClickDelegate implements View.OnClickListener {
    final MobileStreamLayout owner;

    ClickDelegate(MobileStreamLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if(owner.topupListener!=null)
            owner.topupListener.onTopup();
    }
}
