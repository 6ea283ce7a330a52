/*
 * Dialog button listener for the settings screen that cancels the dialog it was clicked in,
 * whichever button was pressed.
 */
package com.ixtefen.android.talktalk.ui;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final SettingsActivity owner;

    CancelDialogListener(SettingsActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
