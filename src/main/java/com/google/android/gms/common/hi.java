package com.google.android.gms.common;

final class hi extends i.bc {
    hi(byte[] bytes) {
        super(bytes);
    }

    // Bytes decoded from an empty string.
    @Override
    protected byte[] b() {
        return i.a_2.a("");
    }
}
