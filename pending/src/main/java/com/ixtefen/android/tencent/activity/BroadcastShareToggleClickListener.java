package com.ixtefen.android.tencent.activity;

import android.view.View;

/**
 * Turns sharing the broadcast to Facebook on or off.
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
