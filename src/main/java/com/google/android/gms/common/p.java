/*
 * Passes its byte array up to i.bc; b returns i.a_2.a's result.
 */
package com.google.android.gms.common;

final class p extends i.bc {
    p(byte[] array) {
        super(array);
    }

    @Override
    protected byte[] b() {
        return i.a_2.a("");
    }
}
