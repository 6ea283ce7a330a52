// Stand-in for the ixtefen payment SDK's PaymentBridge (com.ixtefen.pay.android): what the
// payment page's script bridge works on (the activity showing the page and the call waiting for
// a permission answer).
package com.ixtefen.pay.android;

import android.app.Activity;

import com.zalsabex.sdk.data.Result;

public class PaymentBridge {
    final Activity context;
    String pendingCallbackId;

    public interface PaymentCallback {
        void onPaymentCompleted(Result result);
    }

    public PaymentBridge(Activity context) {
        this.context = context;
    }
}
