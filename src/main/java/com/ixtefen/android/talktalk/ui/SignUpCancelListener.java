/*
 * Runs when the captcha dialog is cancelled and re-enables the sign-up submit button so the user
 * can try again.
 */
package com.ixtefen.android.talktalk.ui;

import android.content.DialogInterface;

class SignUpCancelListener implements DialogInterface.OnCancelListener {
    final SignUpActivity owner;

    SignUpCancelListener(SignUpActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.submitButton.setEnabled(true);
    }
}
