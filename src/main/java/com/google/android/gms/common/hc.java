/*
 * Passes its byte array to the superclass constructor and overrides b() to return what i.a_2.a
 * gives for an empty string.
 */
package com.google.android.gms.common;

final class hc extends i.bc {
    hc(byte[] byteArray) {
        super(byteArray);
    }

    @Override
    protected byte[] b() {
        return i.a_2.a("");
    }
}
