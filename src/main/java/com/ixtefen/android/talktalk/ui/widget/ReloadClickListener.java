/*
 * Click listener that reruns the home tab's onShown handling on each click.
 */
package com.ixtefen.android.talktalk.ui.widget;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {

    final TTHomeTabView_ owner;

    ReloadClickListener(TTHomeTabView_ owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onShown();
    }
}
