/*
 * Subclasses i.bc, forwarding its byte array to the superclass and overriding b() to return
 * i.a_2.a("").
 */
package com.google.android.gms.common;

final class cx
extends i.bc {
    cx(byte[] byArray) {
        super(byArray);
    }

    @Override
    protected byte[] b() {
        return i.a_2.a("");
    }
}
