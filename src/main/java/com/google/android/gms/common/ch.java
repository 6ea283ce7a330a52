/*
 * Passes its constructor bytes to the parent, and its b() returns i.a_2.a called on an empty
 * string.
 */
package com.google.android.gms.common;

final class ch extends i.bc {


    ch(byte[] bytes) {
        super(bytes);
    }


    @Override
    protected byte[] b() {
        return i.a_2.a("");
    }

}
