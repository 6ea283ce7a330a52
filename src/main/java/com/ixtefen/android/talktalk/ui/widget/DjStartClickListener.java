package com.ixtefen.android.talktalk.ui.widget;

import android.view.View;

/**
 * A tap on the cover area opens the cover picker.
 */
class DjStartClickListener implements View.OnClickListener {
    final TTStartStreamDj_ view;

    DjStartClickListener(TTStartStreamDj_ view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.showPicker();
    }
}
