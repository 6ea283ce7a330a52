/*
 * Subclasses i.bc, handing its bytes to super and supplying b() from i.a_2.a.
 */
package com.google.android.gms.common;

final class ai extends i.bc {
    ai(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return i.a_2.a("");
    }
}
