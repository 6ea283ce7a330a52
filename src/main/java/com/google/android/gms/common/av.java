/*
 * Hands its byte array to i.bc's constructor; its b() ignores that array and returns i.a_2.a's
 * result.
 */
package com.google.android.gms.common;

final class av extends i.bc {
    av(byte[] array) {
        super(array);
    }

    @Override
    protected byte[] b() {
        return i.a_2.a("");
    }
}
