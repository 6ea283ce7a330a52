/*
 * Forwards a click on its view to openSignUp, which starts the sign-up screen expecting a result.
 */
package com.ixtefen.android.talktalk.ui;

import android.view.View;

class SignUpClickListener implements View.OnClickListener {
    final LoginActivity_ activity;

    SignUpClickListener(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openSignUp();
    }
}
