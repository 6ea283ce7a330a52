/*
 * Passes its bytes to i.bc; b() returns whatever i.a_2.a yields.
 */
package com.google.android.gms.common;

final class et extends i.bc {
    et(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return i.a_2.a("");
    }
}
