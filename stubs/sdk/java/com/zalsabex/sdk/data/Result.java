// Stand-in for the ZalsaBex sign-in SDK's Result (com.zalsabex.sdk.data.Result): the outcome a
// payment page hands back.
package com.zalsabex.sdk.data;

import java.io.Serializable;

public class Result implements Serializable {
    private final int errorCode;
    private final String errorMessage;

    public Result(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
