package com.ixtefen.android.talktalk.ui;

/**
 * Enables the login button as the password is typed.
 */
class LoginPasswordWatcher extends LoginUsernameWatcher {

    LoginPasswordWatcher(LoginActivity_ activity) {
        super(activity);
    }
}
