package com.ixtefen.android.talktalk.util;

import android.util.Base64;

/**
 * Text form of binary data sent to the server (the encrypted sign-up password): Base64 on one
 * line.
 */
public final class ByteEncoder {

    private ByteEncoder() {
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
