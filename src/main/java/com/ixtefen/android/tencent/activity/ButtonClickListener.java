/*
 * Click listener that sends every tap to the activity's confirmExit, whichever view was clicked.
 */
package com.ixtefen.android.tencent.activity;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {

    final BroadcastActivity activity;

    ButtonClickListener(BroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmExit();
    }

}
