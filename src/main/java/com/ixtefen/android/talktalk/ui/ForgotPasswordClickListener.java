/*
 * Forwards a click on its view to openRecovery, which opens the account recovery web page through
 * a view intent.
 */
package com.ixtefen.android.talktalk.ui;

import android.view.View;

class ForgotPasswordClickListener implements View.OnClickListener {
    final LoginActivity_ activity;

    ForgotPasswordClickListener(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openRecovery();
    }
}
