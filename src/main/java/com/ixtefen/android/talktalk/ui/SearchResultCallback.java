/*
 * Runs on the UI thread after SearchCallable. It puts the local search results into the adapter,
 * then ends the refreshing state that blocks new searches.
 */
package com.ixtefen.android.talktalk.ui;

import bolts.Continuation;
import bolts.Task;
import com.ixtefen.android.talktalk.plugin.data.ChannelItem;

import java.util.ArrayList;

class SearchResultCallback implements Continuation<ArrayList<ChannelItem>, Void> {
    final SearchActivity activity;
    SearchResultCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void then(Task<ArrayList<ChannelItem>> task) throws Exception {
        return handleResult(task);
    }

    public Void handleResult(Task<ArrayList<ChannelItem>> task) {
        // The list is cleared before the check, so a faulted or empty search does not leave the
        // previous query's rows on screen.
        activity.adapter.clearItems();
        activity.adapter.notifyDataSetChanged();
        // A result that is null, empty, or flagged by task.isFaulted() leaves the list empty.
        if(!task.isFaulted() && task.getResult() != null && task.getResult().size() != 0) {
            activity.adapter.replaceItems(task.getResult());
            activity.adapter.notifyDataSetChanged();
        }
        // Ending the refresh lets SearchRunnable and the editor action start another search.
        activity.refreshLayout.setRefreshing(false);
        return null;
    }
}
