package com.google.android.gms.common;

final class hk extends i.bc {
    hk(byte[] bytes) {
        super(bytes);
    }

    // Bytes decoded from an empty string.
    @Override
    protected byte[] b() {
        return i.a_2.a("");
    }
}
