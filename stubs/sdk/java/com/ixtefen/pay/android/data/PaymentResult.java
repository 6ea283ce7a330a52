// Stand-in for the ixtefen payment SDK's PaymentResult (com.ixtefen.pay.android.data).
package com.ixtefen.pay.android.data;

public enum PaymentResult {
    PROCESSED,
    FAILED
}
