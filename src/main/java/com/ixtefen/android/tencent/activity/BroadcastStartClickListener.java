/*
 * Click listener that ignores which view was tapped and sends every tap to onStartClicked on the
 * TencentBroadCastActivity_ it was built with.
 */
package com.ixtefen.android.tencent.activity;

import android.view.View;

class BroadcastStartClickListener implements View.OnClickListener {

    final TencentBroadCastActivity_ activity;

    BroadcastStartClickListener(TencentBroadCastActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onStartClicked();
    }

}
