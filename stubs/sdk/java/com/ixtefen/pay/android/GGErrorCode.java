// Stand-in for the ZalsaBex sign-in SDK's GGErrorCode (imported from com.ixtefen.pay.android by
// the SDK's ndk files): the outcome codes handed to a game engine.
package com.ixtefen.pay.android;

public enum GGErrorCode {
    SUCCESS(0),
    ERROR(1),
    UNKNOWN_ERROR(2),
    UNSUPPORTED_API(3),
    ACCESS_TOKEN_EXPIRED(4),
    BIND_FAILED(5);

    private final int code;

    GGErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
