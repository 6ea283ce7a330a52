// Stand-in for the ixtefen SDK network layer's HttpResponse (com.ixtefen.network): the status of
// a service reply.
package com.ixtefen.network;

public class HttpResponse {
    private final int statusCode;

    public HttpResponse(int statusCode) {
        this.statusCode = statusCode;
    }
}
