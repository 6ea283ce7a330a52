/*
 * First background step of a search: asks the activity's injected ChannelSearcher for the query
 * and returns its list, which SearchResultCallback then places in the adapter. An exception from
 * the searcher faults the task.
 */
package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.talktalk.plugin.data.ChannelItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

class SearchCallable implements Callable<ArrayList<ChannelItem>> {
    final SearchActivity activity;
    final String query;
    SearchCallable(SearchActivity activity,String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public ArrayList<ChannelItem> call() throws Exception {
        return searchChannels();
    }

    public ArrayList<ChannelItem> searchChannels() {
        return activity.dataSource.search(query);
    }

}
