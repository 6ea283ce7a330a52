/*
 * Click listener that finishes the BroadcastActivity on any tap, with no confirmation and without
 * looking at the view.
 */
package com.ixtefen.android.tencent.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final BroadcastActivity activity;

    CloseClickListener(BroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
