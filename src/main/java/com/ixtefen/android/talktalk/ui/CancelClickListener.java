/*
 * Passes each click on its view, with that view, to onClickCancel of the given SearchActivity_.
 */
package com.ixtefen.android.talktalk.ui;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final SearchActivity_ activity;

    CancelClickListener(SearchActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClickCancel(v);
    }
}
