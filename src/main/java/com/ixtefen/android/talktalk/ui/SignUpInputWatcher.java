/*
 * All three sign-up rows share this input callback. On each confirm, it enables submit if any of
 * the three fields has text and disables it only when all are empty, leaving real validation to
 * submit.
 */
package com.ixtefen.android.talktalk.ui;

import android.text.TextUtils;

import com.ixtefen.android.talktalk.ui.widget.InputView;

class SignUpInputWatcher implements InputView.InputCallback {
    final SignUpActivity owner;

    SignUpInputWatcher(SignUpActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        boolean enabled = !TextUtils.isEmpty(owner.usernameInput.getInput());
        enabled = enabled || !TextUtils.isEmpty(owner.passwordInput.getInput());
        enabled = enabled || !TextUtils.isEmpty(owner.repeatPasswordInput.getInput());
        owner.submitButton.setEnabled(enabled);
    }
}
