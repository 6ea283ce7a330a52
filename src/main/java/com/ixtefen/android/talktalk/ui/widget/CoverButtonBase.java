package com.ixtefen.android.talktalk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The cover picker shown at the bottom of the broadcast form: take a photo, choose an image, or
 * cancel. A subclass adds the buttons; their taps go to the callback.
 */
public class CoverButtonBase extends LinearLayout implements View.OnClickListener {

    public interface Callback {
        void onTakePhoto();

        void onChooseImage();

        void onCancel();
    }

    View takePhotoButton;
    View chooseImageButton;
    View cancelButton;
    private Callback callback;

    public CoverButtonBase(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CoverButtonBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        if (callback == null) {
            return;
        }
        if (view == takePhotoButton) {
            callback.onTakePhoto();
        } else if (view == chooseImageButton) {
            callback.onChooseImage();
        } else if (view == cancelButton) {
            callback.onCancel();
        }
    }
}
