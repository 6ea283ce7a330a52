package com.ixtefen.android.talktalk.plugin;

import android.view.ViewTreeObserver;

// Forwards global layout changes to the keyboard height fixer
class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Called on every global layout pass. resizeContent ignores passes where the visible height
     * didn't change.
     */
    final KeyboardHeightFixer helper;

    LayoutListener(KeyboardHeightFixer resizer) {
        this.helper = resizer;
    }

    @Override
    public void onGlobalLayout() {
        helper.resizeContent();
    }
}
