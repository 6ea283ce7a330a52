/*
 * Click handler that closes the live show screen by calling finish() on the PcLiveShowActivity it
 * was built with.
 */
package com.ixtefen.android.talktalk.plugin;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final PcLiveShowActivity activity;

    CloseClickListener(PcLiveShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
