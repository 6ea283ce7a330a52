package com.google.android.gms.common;

final class hj extends i.bc {
    hj(byte[] bytes) {
        super(bytes);
    }

    // Bytes decoded from an empty string.
    @Override
    protected byte[] b() {
        return i.a_2.a("");
    }
}
