/*
 * Forwards its bytes to i.bc and answers b() with i.a_2.a's output.
 */
package com.google.android.gms.common;

final class ev extends i.bc {
    ev(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return i.a_2.a("");
    }
}
