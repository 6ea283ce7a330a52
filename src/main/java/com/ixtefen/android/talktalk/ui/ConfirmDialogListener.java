/*
 * Dialog button listener for the settings screen that queues a new LogoutJob on the owner's bus
 * each time the button is clicked.
 */
package com.ixtefen.android.talktalk.ui;

import android.content.DialogInterface;

import com.ixtefen.android.talktalk.task.LogoutJob;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final SettingsActivity owner;

    ConfirmDialogListener(SettingsActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.bus.addJob(new LogoutJob());
    }
}
