package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The app's own editable text view, used by the layouts and bound by the generated view classes.
 */
public class TTEditText extends EditText {

    public TTEditText(Context context) {
        super(context);
    }

    public TTEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TTEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
