// Stand-in for the ixtefen payment SDK's PaymentException (com.ixtefen.pay.android.exception).
package com.ixtefen.pay.android.exception;

public class PaymentException extends Exception {
    public PaymentException(String message) {
        super(message);
    }
}
