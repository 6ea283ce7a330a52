package com.google.android.gms.common;

import bytes.BaseByteArray;
import bytes.PermissionListener;

final class dx extends BaseByteArray {
    dx(byte[] data) {
        super(data);
    }

    @Override
    protected byte[] getBytes() {
        return PermissionListener.bytesOf("");
    }
}
