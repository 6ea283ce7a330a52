/*
 * Click handler that calls exit() on the TencentPlayerActivity_ it holds, for any view it is
 * attached to.
 */
package com.ixtefen.android.talktalk.plugin;

import android.view.View;

class PlayerClickListener implements View.OnClickListener {
    final TencentPlayerActivity_ activity;

    PlayerClickListener(TencentPlayerActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exit();
    }

}
