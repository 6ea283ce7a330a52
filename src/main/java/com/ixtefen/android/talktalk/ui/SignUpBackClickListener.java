/*
 * Click listener that forwards any tap to goBack on the generated sign-up activity.
 */
package com.ixtefen.android.talktalk.ui;

import android.view.View;

class SignUpBackClickListener implements View.OnClickListener {
    final SignUpActivity_ activity;

    SignUpBackClickListener(SignUpActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goBack();
    }
}
