// Stand-in for the ixtefen payment SDK's PaymentInfo (com.ixtefen.pay.android.data): a made
// payment, by transaction id and the points bought.
package com.ixtefen.pay.android.data;

import java.io.Serializable;

public class PaymentInfo implements Serializable {
    private final String transactionId;
    private final int point;

    public PaymentInfo(String transactionId, int point) {
        this.transactionId = transactionId;
        this.point = point;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public int getPoint() {
        return point;
    }
}
