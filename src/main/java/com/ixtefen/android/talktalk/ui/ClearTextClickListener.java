/*
 * Passes each click on its view to onClearText of the given SearchActivity_, which in
 * SearchActivity empties the search input.
 */
package com.ixtefen.android.talktalk.ui;

import android.view.View;

class ClearTextClickListener implements View.OnClickListener {
    final SearchActivity_ activity;

    ClearTextClickListener(SearchActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onClearText(v);
    }
}
