/*
 * Receives the captcha the user typed, closes the sign-up screen's captcha dialog, then resubmits
 * registration with that captcha pair attached.
 */
package com.ixtefen.android.talktalk.ui;

import android.util.Pair;

import com.ixtefen.android.talktalk.ui.widget.CaptchaView;

class CaptchaResultListener implements CaptchaView.CaptchaListener {
    final SignUpActivity owner;

    CaptchaResultListener(SignUpActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onCaptchaEntered(Pair<String, String> captcha) {
        owner.alertDialog.dismiss();
        owner.submitRegistration(captcha);
    }
}
