/*
 * Subclasses i.bc, forwarding its byte array to the superclass and overriding b() to return
 * i.a_2.a("").
 */
package com.google.android.gms.common;

final class cw
extends i.bc {
    cw(byte[] byArray) {
        super(byArray);
    }

    @Override
    protected byte[] b() {
        return i.a_2.a("");
    }
}
