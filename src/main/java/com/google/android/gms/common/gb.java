/*
 * Passes its byte array up to i.bc and overrides b() to return i.a_2.a("").
 */
package com.google.android.gms.common;

final class gb extends i.bc {
    gb(byte[] bArr) {
        super(bArr);
    }

    @Override
    protected final byte[] b() {
        return i.a_2.a("");
    }
}
