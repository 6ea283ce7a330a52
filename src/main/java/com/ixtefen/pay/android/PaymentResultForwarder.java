/*
 * Relays a completed payment from the PaymentBridge to the owning GGPayActivity, logging the
 * result's error message first.
 */
package com.ixtefen.pay.android;

import com.zalsabex.sdk.data.Result;
import com.zalsabex.sdk.helper.BBLogger;
import com.ixtefen.pay.android.PaymentBridge.PaymentCallback;

class PaymentResultForwarder implements PaymentCallback {
    final GGPayActivity activity;

    PaymentResultForwarder(GGPayActivity gGPayActivity) {
        this.activity = gGPayActivity;
    }

    @Override
    public void onPaymentCompleted(Result result) {
        // getErrorMessage is called even on success, so result must not be null here.
        BBLogger.d("Recd result after payment completion: %s", result.getErrorMessage());
        this.activity.onPaymentCompleted(result);
    }
}
