/*
 * create builds the picker in code: three full-width buttons stacked in the vertical layout set by
 * the base constructor. Each button is stored in the base field that onClick compares against, so
 * a tap reaches the matching Callback method.
 */
package com.ixtefen.android.talktalk.ui.widget;

import android.content.Context;
import android.widget.Button;

import com.ixtefen.android.talktalk.R;

/**
 * Builds the cover picker's three buttons in code.
 */
public final class CoverButtonView extends CoverButtonBase {

    public CoverButtonView(Context context) {
        super(context);
    }

    public static CoverButtonBase create(Context context) {
        CoverButtonView view = new CoverButtonView(context);
        // The order of these calls is the on-screen order, top to bottom.
        view.takePhotoButton = view.addButton(R.string.tt_take_photo);
        view.chooseImageButton = view.addButton(R.string.tt_choose_image);
        view.cancelButton = view.addButton(R.string.tt_cancel);
        return view;
    }

    private Button addButton(int textId) {
        Button button = new Button(getContext());
        button.setText(textId);
        // Every button reports to this view, whose inherited onClick tells the buttons apart by
        // identity.
        button.setOnClickListener(this);
        addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return button;
    }
}
