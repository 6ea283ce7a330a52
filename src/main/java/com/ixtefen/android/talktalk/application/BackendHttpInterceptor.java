package com.ixtefen.android.talktalk.application;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Sends the requests for the backend's HTTP hosts (channel search, version JSON, media upload,
 * sign-up and its captcha) to the backend named by the one address setting,
 * {@link ConnectionManager#LOBBY_ADDRESS_PROPERTY} ("host:port"): same host, plain http, on the
 * port after the lobby's (lobby port + 1). Without the setting every request goes where the code
 * sends it.
 */
class BackendHttpInterceptor implements okhttp3.Interceptor {

    private static final List<String> BACKEND_HOSTS = Arrays.asList("api.example", "cdn.vendor.example", "media.example",
            "account.example");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String address = System.getProperty(ConnectionManager.LOBBY_ADDRESS_PROPERTY);
        if (address == null || address.isEmpty() || !BACKEND_HOSTS.contains(request.url().host())) {
            return chain.proceed(request);
        }
        int colon = address.lastIndexOf(':');
        HttpUrl url = request.url().newBuilder().scheme("http").host(address.substring(0, colon))
                .port(Integer.parseInt(address.substring(colon + 1)) + 1).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
