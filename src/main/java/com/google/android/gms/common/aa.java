/*
 * Hands its byte array to i.bc and supplies b() from i.a_2.a.
 */
package com.google.android.gms.common;

final class aa extends i.bc {
    aa(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return i.a_2.a("");
    }
}
