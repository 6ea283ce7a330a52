/*
 * Delivers the HTTP result of an order-list request to the static
 * PaymentCallbackHub.orderListCallback, which is not null-checked and so must be set before a
 * response or timeout arrives. A non-empty body is parsed into OrderItems, while an empty body, a
 * failed parse or a timeout each deliver a null list with an exception.
 */
package com.ixtefen.pay.android;

import com.ixtefen.pay.android.model.Order.OrderItem;
import com.ixtefen.pay.android.exception.PaymentException;
import com.ixtefen.pay.android.network.ResponseParser;
import com.ixtefen.pay.android.network.http.request.ResultCallback;

import java.util.List;
import java.util.concurrent.TimeoutException;

final class ListResultCallback implements ResultCallback {

    @Override
    public void onResultObtained(String resultJson) {
        List<OrderItem> list = null;
        PaymentException exception = null;
        if (resultJson != null && resultJson.length() > 0) {
            list = ResponseParser.parse(resultJson);
            if (list != null) {
                PaymentCallbackHub.orderListCallback.onResult(list, null);
            } else {
                // A null from the parser is reported as a plain Exception, not as a
                // PaymentException.
                PaymentCallbackHub.orderListCallback.onResult(null, new Exception("parse response error"));
            }
        } else {
            exception = new PaymentException("Response was null or not correct");
            PaymentCallbackHub.orderListCallback.onResult(null, exception);
        }
    }

    @Override
    public void onTimeout() {
        PaymentCallbackHub.orderListCallback.onResult(null, new TimeoutException("Connection Timed Out"));
    }
}
