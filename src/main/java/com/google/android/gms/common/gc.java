/*
 * Forwards the given byte array to i.bc; its b() override yields i.a_2.a called with "".
 */
package com.google.android.gms.common;

final class gc extends i.bc {
    gc(byte[] bArr) {
        super(bArr);
    }

    @Override
    protected final byte[] b() {
        return i.a_2.a("");
    }
}
