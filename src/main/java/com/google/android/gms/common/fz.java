/*
 * Hands its byte array to the i.bc constructor; b() returns i.a_2.a of an empty string.
 */
package com.google.android.gms.common;

final class fz extends i.bc {
    fz(byte[] bArr) {
        super(bArr);
    }

    @Override
    protected final byte[] b() {
        return i.a_2.a("");
    }
}
