/*
 * Behaves exactly like ButtonClickListener: every tap, on any view, goes to the
 * BroadcastActivity's confirmExit.
 */
package com.ixtefen.android.tencent.activity;

import android.view.View;

class ButtonClickListenerAlt implements View.OnClickListener {

    final BroadcastActivity activity;

    ButtonClickListenerAlt(BroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmExit();
    }

}
