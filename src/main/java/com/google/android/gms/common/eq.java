/*
 * Subclass of i.bc that passes its byte payload up and overrides b() to return i.a_2.a("").
 */
package com.google.android.gms.common;

final class eq extends i.bc {
    eq(byte[] payload) {
        super(payload);
    }

    @Override
    protected byte[] b() {
        return i.a_2.a("");
    }
}
