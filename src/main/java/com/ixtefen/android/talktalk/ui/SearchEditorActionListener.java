/*
 * Reacts to the keyboard's search action by scheduling SearchRunnable one second later on the
 * activity's handler, unless a search is already refreshing.
 */
package com.ixtefen.android.talktalk.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(EditorInfo.IME_ACTION_SEARCH == actionId) {
            if(!activity.refreshLayout.isRefreshing()) {
                // Removing the pending run first leaves at most one search scheduled. The search
                // action is reported as handled even when it is skipped.
                activity.handler.removeCallbacks(activity.searchRunnable);
                activity.handler.postDelayed(activity.searchRunnable, 1000);
            }
            return true;
        }
        return false;
    }
}
