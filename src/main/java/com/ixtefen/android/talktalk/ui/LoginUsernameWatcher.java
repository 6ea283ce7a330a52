/*
 * After every edit of the watched field the activity recomputes its login button. The other two
 * TextWatcher callbacks do nothing, and LoginPasswordWatcher inherits this unchanged for the
 * password field.
 */
package com.ixtefen.android.talktalk.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the login button as the user name is typed.
 */
class LoginUsernameWatcher implements TextWatcher {
    final LoginActivity_ activity;

    LoginUsernameWatcher(LoginActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Called once per edit, after the Editable already holds the new text.
        activity.updateLoginButton();
    }
}
