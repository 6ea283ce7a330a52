/*
 * Runnable that calls refreshLayout on the given keyboard-aware layout, so that call can be posted
 * for later.
 */
package com.ixtefen.android.talktalk.widget;

class LayoutRefreshRunnable implements Runnable {
    final TTKeyboardAwareLayout layout;

    LayoutRefreshRunnable(TTKeyboardAwareLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.refreshLayout();
    }
}
