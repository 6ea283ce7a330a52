/*
 * Forwards a click on its view to startFacebookLogin, which disables the form and starts the
 * Facebook sign-in.
 */
package com.ixtefen.android.talktalk.ui;

import android.view.View;

class FacebookClickListener implements View.OnClickListener {
    final LoginActivity_ activity;

    FacebookClickListener(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startFacebookLogin();
    }
}
