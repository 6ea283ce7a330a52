/*
 * Closes the popup when a touch lands outside it and consumes that event; other touches return
 * false so the popup handles them normally.
 */
package com.ixtefen.android.talktalk.widget;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchInterceptor implements View.OnTouchListener{
    final DjOptionsPopupWindow popup;

    PopupTouchInterceptor(final DjOptionsPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            popup.dismiss();
            return true;
        }
        return false;
    }
}
