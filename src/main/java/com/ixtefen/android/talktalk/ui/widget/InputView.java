/*
 * Labeled input field with an optional password-visibility toggle and a warning line with a side
 * highlight; a subclass binds the protected views after inflation. setup configures the hint,
 * background, toggle and input type, and stores a confirm callback that hideWarning calls.
 */
package com.ixtefen.android.talktalk.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtefen.android.talktalk.widget.TTEditText;

public class InputView extends RelativeLayout {

    public interface InputCallback {
        void onConfirm();
    }

    protected TTEditText input;
    protected View highlight;
    protected TextView warning;
    protected ImageView toggle;
    private InputCallback callback;

    public InputView(Context context) {
        super(context);
    }

    /**
     * Must run after the subclass has bound its views. hintId is a string resource, and the
     * typeface is reset to the default after the input type is set.
     */
    public void setup(int hintId, int bgRes, boolean hasToggle, int inputType, InputCallback callback) {
        input.setHint(hintId);
        setBackgroundResource(bgRes);
        toggle.setVisibility(hasToggle ? VISIBLE : GONE);
        input.setInputType(inputType);
        input.setTypeface(Typeface.DEFAULT);
        this.callback = callback;
    }

    public void showWarning(int stringId) {
        warning.setText(stringId);
        warning.setVisibility(VISIBLE);
        highlight.setVisibility(VISIBLE);
    }

    /**
     * Hides the warning only if it is showing, but calls the callback on every call, even when
     * nothing was hidden.
     */
    void hideWarning() {
        if (warning.getVisibility() == VISIBLE) {
            warning.setVisibility(GONE);
            highlight.setVisibility(GONE);
        }
        if (callback != null) callback.onConfirm();
    }

    /**
     * The toggle's activated state records whether the text is visible. After the type changes,
     * the cursor is moved to the end of the text.
     */
    void togglePasswordVisibility() {
        if (!toggle.isActivated()) {
            toggle.setActivated(true);
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            toggle.setActivated(false);
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Both password input types switch the field to monospace; the default is reapplied as setup does.
        input.setTypeface(Typeface.DEFAULT);
        input.setSelection(input.getText().length());
    }

    public String getInput() {
        return input.getText().toString();
    }
}
