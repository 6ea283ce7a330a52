/*
 * Passes a byte array to its parent constructor and overrides b to return the bytes produced by
 * i.a_2.a from a fixed literal.
 */
package com.google.android.gms.common;

final class eo extends i.bc {
    eo(byte[] arr) {
        super(arr);
    }

    @Override
    protected byte[] b() {
        return i.a_2.a("");
    }
}
