/*
 * Click listener that ignores which view was tapped and sends every tap to onBroadcastStopped on
 * the TencentBroadCastActivity_ it was built with.
 */
package com.ixtefen.android.tencent.activity;

import android.view.View;

class BroadcastStopClickListener implements View.OnClickListener {

    final TencentBroadCastActivity_ activity;

    BroadcastStopClickListener(TencentBroadCastActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBroadcastStopped();
    }

}
