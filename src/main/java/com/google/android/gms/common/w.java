/*
 * Subclass of i.bc that forwards its byte array upward and overrides b() with i.a_2.a("").
 */
package com.google.android.gms.common;

final class w extends i.bc {
    w(byte[] bytes) {
        super(bytes);
    }

    @Override // com.google.android.gms.common.i.bc
    protected byte[] b() {
        return i.a_2.a("");
    }
}
