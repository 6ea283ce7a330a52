/*
 * Forwards each global layout pass of the activity content to its KeyboardResizer, which decides
 * whether to resize.
 */
package com.ixtefen.android.tencent.activity;

import android.view.ViewTreeObserver;

class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final KeyboardResizer owner;

    LayoutChangeListener(KeyboardResizer resizer) {
        this.owner = resizer;
    }

    @Override
    public void onGlobalLayout() {
        owner.adjustLayout();
    }

}
