package com.ixtefen.android.talktalk.plugin;

import android.view.View;

/**
 * Any click on the attached view calls exitActivity() on the activity.
 */
class PcLiveShowClickListener implements View.OnClickListener {
    final PcLiveShowActivity_ activity;

    PcLiveShowClickListener(PcLiveShowActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitActivity();
    }
}
