/*
 * Click listener for a TencentBroadCastActivity_ that ignores which view was tapped and sends
 * every tap to the activity's exit confirmation.
 */
package com.ixtefen.android.tencent.activity;

import android.view.View;

class BroadcastExitClickListener implements View.OnClickListener {

    final TencentBroadCastActivity_ activity;

    BroadcastExitClickListener(TencentBroadCastActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Asks before the broadcast is ended.
        activity.confirmExit();
    }

}
