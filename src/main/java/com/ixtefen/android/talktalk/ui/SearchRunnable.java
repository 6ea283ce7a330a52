/*
 * Reads the search text and calls search only when no search is refreshing, the text is non-empty
 * and it differs from lastQuery, storing it as lastQuery first.
 */
package com.ixtefen.android.talktalk.ui;

import android.text.TextUtils;

class SearchRunnable implements Runnable {
    final SearchActivity activity;

    SearchRunnable(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String query = activity.searchInput.getText().toString();
        if(!activity.refreshLayout.isRefreshing() && !TextUtils.isEmpty(query) && !query.equals(activity.lastQuery)) {
            // Stored before the search starts, so onResultsLoaded accepts replies for this query.
            activity.lastQuery = query;
            if (!TextUtils.isEmpty(query))
                activity.search(query);
        }
    }
}
