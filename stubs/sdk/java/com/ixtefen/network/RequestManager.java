// Stand-in for the ixtefen SDK network layer's RequestManager (com.ixtefen.network): the SDK
// services are offline here, so every request completes with a connection error and no reply.
package com.ixtefen.network;

import org.json.JSONObject;

import java.io.IOException;

public class RequestManager {
    private static final RequestManager instance = new RequestManager();

    public interface Callback {
        void onCompleted(Exception error, HttpResponse response, JSONObject responseData);
    }

    public static RequestManager getInstance() {
        return instance;
    }

    public void execute(HttpRequest request, Callback callback) {
        callback.onCompleted(new IOException(request.url + " is not reachable"), null, null);
    }
}
