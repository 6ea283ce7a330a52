/*
 * Passes its constructor's byte array to i.bc and overrides b() with the result of i.a_2.a.
 */
package com.google.android.gms.common;

final class ew extends i.bc {
    ew(byte[] hash) {
        super(hash);
    }

    @Override
    protected byte[] b() {
        return i.a_2.a("");
    }
}
