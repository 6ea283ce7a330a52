/*
 * Forwards a click on its view to attemptLogin, which validates the fields and starts a password
 * login.
 */
package com.ixtefen.android.talktalk.ui;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
    final LoginActivity_ activity;

    LoginClickListener(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.attemptLogin();
    }
}
