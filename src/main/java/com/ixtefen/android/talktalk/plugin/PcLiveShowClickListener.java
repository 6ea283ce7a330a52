package com.ixtefen.android.talktalk.plugin;

import android.view.View;

/**
 * Any click on the attached view calls exit() on the activity.
 */
class PcLiveShowClickListener implements View.OnClickListener {
    final PcLiveShowActivity_ activity;

    PcLiveShowClickListener(PcLiveShowActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exit();
    }
}
