/*
 * Runnable that hides the layout's bottom panel while keeping its space, then applies the shadow
 * height captured at construction.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.View;

class ShadowHeightRunnable implements Runnable {
    final TTKeyboardAwareLayout layout;
    final int shadowHeight;

    ShadowHeightRunnable(TTKeyboardAwareLayout layout, int shadowHeight) {
        this.layout = layout;
        this.shadowHeight = shadowHeight;
    }

    @Override
    public void run() {
        layout.bottomPanel.setVisibility(View.INVISIBLE);
        layout.setShadowHeight(shadowHeight);
    }
}
