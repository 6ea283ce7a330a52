/*
 * Debounces search over the activity's handler. Every edit cancels the pending searchRunnable and
 * posts it again, so the search runs only once the text has stayed unchanged for a full second.
 */
package com.ixtefen.android.talktalk.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches one second after the user stops typing: each change moves the pending search.
 */
class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Removing before posting keeps only the latest keystroke's run queued. For example,
        // typing three letters at 0, 300 and 600 ms gives a single search at 1600 ms.
        activity.handler.removeCallbacks(activity.searchRunnable);
        activity.handler.postDelayed(activity.searchRunnable, 1000);
    }
}
