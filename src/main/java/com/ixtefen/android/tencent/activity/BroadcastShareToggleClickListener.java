package com.ixtefen.android.tencent.activity;

import android.view.View;

/**
 * The Facebook auto-share toggle of the broadcast setup screen.
 */
class BroadcastShareToggleClickListener implements View.OnClickListener {

    final TencentBroadCastActivity_ activity;

    BroadcastShareToggleClickListener(TencentBroadCastActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleFacebookShare();
    }
}
