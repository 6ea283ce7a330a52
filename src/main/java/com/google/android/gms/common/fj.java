/*
 * Same shape as the other i.bc subclasses: the constructor forwards the array and b() returns
 * i.a_2.a output.
 */
package com.google.android.gms.common;

final class fj extends i.bc {
    fj(byte[] hash) {
        super(hash);
    }

    @Override
    protected byte[] b() {
        return i.a_2.a("");
    }
}
