/*
 * Click listener that forwards any tap to submit on the generated sign-up activity.
 */
package com.ixtefen.android.talktalk.ui;

import android.view.View;

class SignUpSubmitClickListener implements View.OnClickListener {
    final SignUpActivity_ activity;

    SignUpSubmitClickListener(SignUpActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
