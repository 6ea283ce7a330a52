/*
 * Dialog button handler that cancels the activity's end-broadcast dialog. It ignores which button
 * and which dialog fired it.
 */
package com.ixtefen.android.tencent.activity;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    final BroadcastActivity activity;

    CancelClickListener(BroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.endBroadcastDialog.cancel();
    }

}
