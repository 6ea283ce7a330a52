package com.ixtefen.android.talktalk.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * The "term of service" link of the sign-up text: opens the terms page.
 */
class TermsClickListener extends ClickableSpan {
    /** On the account site, like the password recovery page (placeholder host, as all hosts here). */
    static final String URL = "https://account.example/terms";

    final SignUpActivity activity;

    TermsClickListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(URL)));
    }
}
