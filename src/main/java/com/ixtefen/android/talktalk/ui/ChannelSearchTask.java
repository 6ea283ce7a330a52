package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.talktalk.plugin.data.ChannelItem;

import java.util.ArrayList;

/**
 * This is the network step. It searches by name and then by title, up to 100 results each, and the
 * adapter removes overlap between the two lists.
 */
class ChannelSearchTask implements bolts.Continuation<Void, Void> {
    final SearchActivity activity;
    final String query;

    ChannelSearchTask(SearchActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public Void then(bolts.Task<Void> task) throws Exception {
        return searchChannels(task);
    }

    public Void searchChannels(bolts.Task<Void> task) {
        ArrayList<ChannelItem> results = new ArrayList<>();

        okhttp3.HttpUrl url = new okhttp3.HttpUrl.Builder().a("https").b("api.example")
                .a(443).c("channel/search")
                .a("token", activity.session.getToken())
                .a("name", query).a("max", "100").c();
        okhttp3.Request getRequest = new okhttp3.Request.Builder().a(url).a();
        String clean = activity.httpClient.a(getRequest).a().f().e();
        // Every double quote in the body, including any inside values, becomes a single quote
        // before parsing.
        clean = clean.replaceAll("\"", "'");
        results.addAll(activity.parseSearchResponse(clean));

        url = new okhttp3.HttpUrl.Builder().a("https").b("api.example")
                .a(443).c("channel/search")
                .a("token", activity.session.getToken())
                .a("title", query).a("max", "100").c();
        getRequest = new okhttp3.Request.Builder().a(url).a();
        clean = activity.httpClient.a(getRequest).a().f().e();
        clean = clean.replaceAll("\"", "'");
        results.addAll(activity.parseSearchResponse(clean));

        // The combined list is posted together with its query. NetworkSearchEventListener passes
        // it to onResultsLoaded, which keeps it only while the query still equals lastQuery.
        activity.helper.getSdkInstance().networkSearchResponseEvent.with(new android.support.v4.util.Pair<>(query, results)).post();
        return null;
    }

}
