/*
 * Passes the HTTP result of a payment-result request to PaymentCallbackHub.resultListCallback. A
 * non-empty body is parsed with parseResultList, and an empty body or a timeout is reported as a
 * null list with an exception; nothing happens when no callback is registered.
 */
package com.ixtefen.pay.android;

import com.ixtefen.pay.android.exception.PaymentException;
import com.ixtefen.pay.android.network.http.request.ResultCallback;

import java.util.List;
import java.util.concurrent.TimeoutException;

final class PaymentResultCallback implements ResultCallback {

    @Override
    public void onResultObtained(String resultJson) {
        PaymentException exception = null;
        List list;
        if (resultJson != null && resultJson.length() > 0) {
            // Whatever the parser returns, including null, is passed on with a null exception.
            list = PaymentCallbackHub.parseResultList(resultJson);
        } else {
            exception = new PaymentException("Response was null or not correct");
            list = null;
        }
        if (PaymentCallbackHub.resultListCallback != null) {
            PaymentCallbackHub.resultListCallback.onResult(list, exception);
        }
    }

    @Override
    public void onTimeout() {
        if (PaymentCallbackHub.resultListCallback != null) {
            PaymentCallbackHub.resultListCallback.onResult(null, new TimeoutException("Connection Timed Out"));
        }
    }
}
