/*
 * Passes its byte array to i.bc and answers b() with the result of i.a_2.a.
 */
package com.google.android.gms.common;

final class cz extends i.bc {

    cz(byte[] params) {
        super(params);
    }

    @Override
    protected byte[] b() {
        return i.a_2.a("");
    }

}
