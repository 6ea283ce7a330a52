/*
 * Forwards a click on its view to the login screen's goBack, which runs that activity's back-press
 * handling.
 */
package com.ixtefen.android.talktalk.ui;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final LoginActivity_ activity;

    BackClickListener(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goBack();
    }
}
