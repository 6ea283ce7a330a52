// Stand-in for the ixtefen SDK network layer's HttpRequest (com.ixtefen.network): a request to an
// SDK service.
package com.ixtefen.network;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpRequest {
    final String method;
    final URL url;
    final Map<String, String> params;

    HttpRequest(Builder builder) {
        method = builder.method;
        url = builder.url;
        params = builder.params;
    }

    public static class Builder {
        String method = "GET";
        URL url;
        final Map<String, String> params = new LinkedHashMap<>();

        public Builder setMethod(String method) {
            this.method = method;
            return this;
        }

        public Builder setUrl(URL url) {
            this.url = url;
            return this;
        }

        public Builder addParam(String name, String value) {
            params.put(name, value);
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(this);
        }
    }
}
