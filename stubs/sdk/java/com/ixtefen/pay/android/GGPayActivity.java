// Stand-in for the ixtefen payment SDK's GGPayActivity (com.ixtefen.pay.android): the payment
// screen. Its page's script bridge is handled by the SDK's JsBridgeHandler. No payment service is
// reachable, so the page answers unpaid; the answer goes through the SDK's
// PaymentResultForwarder to onPaymentCompleted, the screen closes, and its PendingResultDispatcher
// hands the answer to PaymentCallbackHub's listeners.
package com.ixtefen.pay.android;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ixtefen.pay.android.jsbridge.JsBridge;
import com.zalsabex.sdk.data.Result;

public class GGPayActivity extends Activity {
    PendingCallback pendingCallback;
    Result pendingResult;
    JsBridge bridge;

    interface PendingCallback {
        void dispatch(Result result);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pendingCallback = PaymentCallbackHub.screenAnswer;
        bridge = new JsBridge(new JsBridgeHandler(new PaymentBridge(this)));
        PaymentBridge.PaymentCallback forwarder = new PaymentResultForwarder(this);
        forwarder.onPaymentCompleted(new Result(ErrorCode.NETWORK_EXCEPTION.getCode(), "payment service not reachable"));
    }

    void onPaymentCompleted(Result result) {
        pendingResult = result;
        finish();
        new Handler(Looper.getMainLooper()).post(new PendingResultDispatcher(this));
    }
}
