/*
 * Forwards the given byte array to i.bc and answers b() with bytes from i.a_2.a on a literal.
 */
package com.google.android.gms.common;

final class fk extends i.bc {
    fk(byte[] hash) {
        super(hash);
    }

    @Override
    protected byte[] b() {
        return i.a_2.a("");
    }
}
