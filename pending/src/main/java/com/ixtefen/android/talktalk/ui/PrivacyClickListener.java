package com.ixtefen.android.talktalk.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ixtefen.android.talktalk.R;

/**
 * The "privacy policy" link of the sign-up text: opens the privacy page.
 */
class PrivacyClickListener extends ClickableSpan {
    final SignUpActivity activity;

    PrivacyClickListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.tt_privacy_policy_url))));
    }
}
