/*
 * Click listener that ignores which view was tapped and answers every tap by asking the
 * BroadcastActivity to request photo permissions.
 */
package com.ixtefen.android.tencent.activity;

import android.view.View;

class ActionClickListener implements View.OnClickListener {

    final BroadcastActivity activity;

    ActionClickListener(BroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.requestPhotoPermissions();
    }

}
