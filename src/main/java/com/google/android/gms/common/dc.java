/*
 * Gives i.bc the byte array it is built with and overrides b() to return i.a_2.a's result.
 */
package com.google.android.gms.common;

final class dc extends i.bc {

    dc(byte[] params) {
        super(params);
    }

    @Override
    protected byte[] b() {
        return i.a_2.a("");
    }
}
