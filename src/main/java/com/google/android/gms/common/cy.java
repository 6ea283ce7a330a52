/*
 * Hands the given byte array to i.bc and overrides b() to return what i.a_2.a produces.
 */
package com.google.android.gms.common;

final class cy extends i.bc {

    cy(byte[] params) {
        super(params);
    }

    @Override
    protected byte[] b() {
        return i.a_2.a("");
    }
}
