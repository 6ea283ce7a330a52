package com.ixtefen.android.talktalk.widget;

import android.view.View;

/**
 * View click forwarder, forwards view click to
 * {@link NumberKeypadView#onKeyPressed(int)}
 *
 */
class ViewClickForwarder implements View.OnClickListener {
    final NumberKeypadView owner;

    ViewClickForwarder(NumberKeypadView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Keys are identified by their view id, so each key view needs a distinct id.
        owner.onKeyPressed(v.getId());
    }

}
