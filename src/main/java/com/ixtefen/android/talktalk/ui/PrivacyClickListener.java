package com.ixtefen.android.talktalk.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * The "privacy policy" link of the sign-up text: opens the privacy page.
 */
class PrivacyClickListener extends ClickableSpan {
    /** On the account site, like the password recovery page (placeholder host, as all hosts here). */
    static final String URL = "https://account.example/privacy";

    final SignUpActivity activity;

    PrivacyClickListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(URL)));
    }
}
