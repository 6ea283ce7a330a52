/*
 * Passes its byte payload up to i.bc and overrides b() by delegating to i.a_2.a.
 */
package com.google.android.gms.common;

final class fw extends i.bc {
    fw(byte[] payload) {
        super(payload);
    }

    @Override
    protected byte[] b() {
        return i.a_2.a("");
    }
}
