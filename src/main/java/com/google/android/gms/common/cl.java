/*
 * Forwards its bytes to the parent, and its b() returns i.a_2.a of an empty string, not those
 * bytes.
 */
package com.google.android.gms.common;

final class cl extends i.bc {


    cl(byte[] bytes) {
        super(bytes);
    }


    @Override
    protected byte[] b() {
        return i.a_2.a("");
    }

}
