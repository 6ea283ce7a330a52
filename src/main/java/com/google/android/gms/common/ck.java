/*
 * Hands its bytes to the parent constructor and overrides b() to return i.a_2.a on an empty
 * string.
 */
package com.google.android.gms.common;

final class ck extends i.bc {


    ck(byte[] bytes) {
        super(bytes);
    }


    @Override
    protected byte[] b() {
        return i.a_2.a("");
    }

}
