package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The app's own button view, used by the layouts and bound by the generated view classes.
 */
public class TTButton extends Button {

    public TTButton(Context context) {
        super(context);
    }

    public TTButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TTButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
