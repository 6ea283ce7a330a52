/*
 * Hands its byte payload to i.bc and supplies b() through a call to i.a_2.a.
 */
package com.google.android.gms.common;

final class fy extends i.bc {
    fy(byte[] payload) {
        super(payload);
    }

    @Override
    protected byte[] b() {
        return i.a_2.a("");
    }
}
