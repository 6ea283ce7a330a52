/*
 * Runnable that reports one payment outcome, with its exception and payment info, to every
 * listener registered on the hub. It then clears the list, so a listener must register again to
 * hear a later result.
 */
package com.ixtefen.pay.android;

import com.ixtefen.pay.android.data.PaymentInfo;
import com.ixtefen.pay.android.data.PaymentResult;

class ResultNotifier implements Runnable {
    final PaymentCallbackHub hub;
    final PaymentResult result;
    final Exception exception;
    final PaymentInfo paymentInfo;

    ResultNotifier(PaymentCallbackHub paymentCallbackHub, PaymentResult result, Exception exception, PaymentInfo paymentInfo) {
        this.hub = paymentCallbackHub;
        this.result = result;
        this.exception = exception;
        this.paymentInfo = paymentInfo;
    }

    @Override
    public void run() {
        for (PaymentListener listener : this.hub.listeners) {
            listener.onPaymentResult(this.result, this.exception, this.paymentInfo);
        }
        // Clearing after the loop rather than inside it avoids changing the list while iterating
        // over it.
        this.hub.listeners.clear();
    }
}
