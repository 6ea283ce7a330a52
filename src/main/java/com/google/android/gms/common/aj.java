/*
 * Subclasses i.bc, handing its bytes to super and supplying b() from i.a_2.a.
 */
package com.google.android.gms.common;

final class aj extends i.bc {
    aj(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return i.a_2.a("");
    }
}
