/*
 * An input filter that cancels an edit if any character being inserted is not a digit;
 * Character.isDigit also accepts non-ASCII digits.
 */
package com.ixtefen.android.talktalk.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts only digits.
 */
class DigitsInputFilter implements InputFilter {
    final NumberKeypadView owner;

    DigitsInputFilter(NumberKeypadView owner) {
        this.owner = owner;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        for (int i = start; i < end; i++) {
            if (!Character.isDigit(source.charAt(i))) {
                // An empty result drops the whole insertion, so pasting "12a" inserts nothing,
                // while null below keeps the source text unchanged.
                return "";
            }
        }

        return null;
    }

}
