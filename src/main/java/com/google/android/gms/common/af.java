/*
 * Subclasses i.bc, handing its bytes to super and supplying b() from i.a_2.a.
 */
package com.google.android.gms.common;

final class af extends i.bc {
    af(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return i.a_2.a("");
    }
}
