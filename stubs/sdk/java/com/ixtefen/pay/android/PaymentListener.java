// Stand-in for the ixtefen payment SDK's PaymentListener (com.ixtefen.pay.android).
package com.ixtefen.pay.android;

import com.ixtefen.pay.android.data.PaymentInfo;
import com.ixtefen.pay.android.data.PaymentResult;

public interface PaymentListener {
    void onPaymentResult(PaymentResult result, Exception error, PaymentInfo paymentInfo);
}
