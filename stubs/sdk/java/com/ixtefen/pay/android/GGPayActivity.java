// Stand-in for the ixtefen payment SDK's GGPayActivity (com.ixtefen.pay.android): the payment
// screen. It hands the payment's result back to its caller and finishes.
package com.ixtefen.pay.android;

import android.app.Activity;
import android.content.Intent;

import com.zalsabex.sdk.data.Result;

public class GGPayActivity extends Activity {
    PendingCallback pendingCallback;
    Result pendingResult;

    interface PendingCallback {
        void dispatch(Result result);
    }

    void onPaymentCompleted(Result result) {
        pendingResult = result;
        setResult(RESULT_OK, new Intent().putExtra("pay_result", result));
        finish();
    }
}
