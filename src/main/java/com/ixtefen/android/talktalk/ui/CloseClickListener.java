/*
 * Click handler that finishes the held TopupActivity; showTopupResult passes it as the action of
 * its completed-topup message.
 */
package com.ixtefen.android.talktalk.ui;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final TopupActivity activity;

    CloseClickListener(TopupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
