// Stand-in for the ixtefen payment SDK's ResultCallback
// (com.ixtefen.pay.android.network.http.request): the answer to one request to the payment
// service.
package com.ixtefen.pay.android.network.http.request;

public interface ResultCallback {
    void onResultObtained(String resultJson);

    void onTimeout();
}
