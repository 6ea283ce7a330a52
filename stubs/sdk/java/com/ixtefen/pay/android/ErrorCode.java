// Stand-in for the result codes of the ZalsaBex/ixtefen SDK plugins (com.ixtefen.pay.android,
// where the files import it; the same codes are also spelled ResultCode in the first commit,
// which now points here). getCode() and getValue() give the number, getStringValue() the text a
// service reply carries for it.
package com.ixtefen.pay.android;

public enum ErrorCode {
    SUCCESS(0, "success"),
    UNKNOWN_ERROR(1, "unknown_error"),
    ERROR(2, "error"),
    NETWORK_EXCEPTION(3, "network_exception"),
    NETWORK_RESPONSE_PARSE_FAIL(4, "network_response_parse_fail"),
    APP_NOT_INSTALLED(5, "app_not_installed"),
    UNSUPPORTED_API(6, "unsupported_api"),
    GOP_ERROR_PARAMS(7, "error_params"),
    GOP_ERROR_SCOPE(8, "error_scope"),
    GOP_ERROR_SERVER(9, "error_server"),
    GOP_ERROR_TOKEN(10, "error_token");

    private final int code;
    private final String stringValue;

    ErrorCode(int code, String stringValue) {
        this.code = code;
        this.stringValue = stringValue;
    }

    public int getCode() {
        return code;
    }

    public int getValue() {
        return code;
    }

    public String getStringValue() {
        return stringValue;
    }
}
