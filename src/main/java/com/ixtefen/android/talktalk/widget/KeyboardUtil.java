/*
 * Hides the soft keyboard through InputMethodManager, starting from a context, an activity or a
 * view, each step narrowing down to one view's window token.
 */
package com.ixtefen.android.talktalk.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard.
 */
public final class KeyboardUtil {

    private KeyboardUtil() {
    }

    /** Hides the keyboard of the focused view of the given activity context. */
    public static void hide(Context context) {
        // A context that is not an Activity, such as the application context, is ignored and
        // nothing happens.
        if (context instanceof Activity) {
            hideKeyboard((Activity) context);
        }
    }

    public static void hideKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        // With nothing focused the decor view is used; it belongs to the same window, so its token
        // serves.
        hideKeyboard(focused != null ? focused : activity.getWindow().getDecorView());
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
