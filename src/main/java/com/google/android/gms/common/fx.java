/*
 * Passes its byte payload up to i.bc; its b() override returns i.a_2.a's result.
 */
package com.google.android.gms.common;

final class fx extends i.bc {
    fx(byte[] payload) {
        super(payload);
    }

    @Override
    protected byte[] b() {
        return i.a_2.a("");
    }
}
