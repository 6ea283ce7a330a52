/*
 * Runs as the last background step of a search. It queries the remote channel search endpoint
 * twice: once matching the query as a name and once as a title. Both JSON replies are parsed
 * through the activity, and the combined list is posted with its query as the SDK's network search
 * event. The task handed to then is ignored, so this step runs whatever the local search before it
 * returned.
 */
package com.ixtefen.android.talktalk.ui;

import android.support.v4.util.Pair;
import bolts.Continuation;
import bolts.Task;
import okhttp3.HttpUrl;
import okhttp3.Request;
import com.ixtefen.android.talktalk.plugin.data.ChannelItem;

import java.io.IOException;
import java.util.ArrayList;

class ChannelSearchTask implements Continuation<Void, Void> {
    final SearchActivity activity;
    final String query;

    ChannelSearchTask(SearchActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public Void then(Task<Void> task) throws Exception {
        return searchChannels(task);
    }

    /**
     * Both requests are blocking calls on the activity's OkHttp client, so this must run off the
     * UI thread. An IOException from either call propagates before anything is posted.
     */
    public Void searchChannels(Task<Void> task) throws IOException {
        ArrayList<ChannelItem> results = new ArrayList<>();

        HttpUrl url = new HttpUrl.Builder().scheme("https").host("api.example")
                .port(443).addPathSegments("channel/search")
                .addQueryParameter("token", activity.session.getToken())
                .addQueryParameter("name", query).addQueryParameter("max", "100").build();
        Request getRequest = new Request.Builder().url(url).build();
        String clean = activity.httpClient.newCall(getRequest).execute().body().string();
        // Before parsing, each single quote gets a backslash and every double quote becomes a
        // single quote. For example, {"a":"it's"} is turned into {'a':'it\'s'}.
        clean = clean.replace("'", "\\'").replaceAll("\"", "'");
        results.addAll(activity.parseSearchResponse(clean));

        // This is the same request with the query sent as title instead of name. Overlaps between
        // the two lists are kept here; the adapter later drops repeats by id and sub-channel id.
        url = new HttpUrl.Builder().scheme("https").host("api.example")
                .port(443).addPathSegments("channel/search")
                .addQueryParameter("token", activity.session.getToken())
                .addQueryParameter("title", query).addQueryParameter("max", "100").build();
        getRequest = new Request.Builder().url(url).build();
        clean = activity.httpClient.newCall(getRequest).execute().body().string();
        clean = clean.replace("'", "\\'").replaceAll("\"", "'");
        results.addAll(activity.parseSearchResponse(clean));

        // The query and its merged list go out as an event instead of a return value.
        // SearchActivity.onResultsLoaded accepts this same shape and appends the results only when
        // the query still equals lastQuery.
        activity.helper.getSdkInstance().networkSearchResponseEvent.with(new Pair<>(query, results)).post();
        return null;
    }

}
