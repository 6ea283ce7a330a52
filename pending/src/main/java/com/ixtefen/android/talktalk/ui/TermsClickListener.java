package com.ixtefen.android.talktalk.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ixtefen.android.talktalk.R;

/**
 * The "term of service" link of the sign-up text: opens the terms page.
 */
class TermsClickListener extends ClickableSpan {
    final SignUpActivity activity;

    TermsClickListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.tt_term_of_service_url))));
    }
}
