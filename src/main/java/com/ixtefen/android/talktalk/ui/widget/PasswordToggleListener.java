/*
 * Click listener that forwards each click to its password view, switching the field between hidden
 * and visible text.
 */
package com.ixtefen.android.talktalk.ui.widget;

import android.view.View;

class PasswordToggleListener implements View.OnClickListener {

    final PasswordInputView owner;

    PasswordToggleListener(PasswordInputView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.togglePasswordVisibility();
    }
}
