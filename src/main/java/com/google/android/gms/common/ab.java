/*
 * Hands its byte array to i.bc and supplies b() from i.a_2.a.
 */
package com.google.android.gms.common;

final class ab extends i.bc {
    ab(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return i.a_2.a("");
    }
}
