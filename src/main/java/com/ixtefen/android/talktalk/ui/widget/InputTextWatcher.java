/*
 * Calls view.hideWarning() from onTextChanged on every text change, including deletions and
 * pastes. The before and after callbacks are empty.
 */
package com.ixtefen.android.talktalk.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clears the input's warning as soon as the user types again.
 */
class InputTextWatcher implements TextWatcher {
    final PasswordInputView view;

    InputTextWatcher(PasswordInputView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on each edit, so it repeats while the user types, whether or not a warning is
        // showing.
        view.hideWarning();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
