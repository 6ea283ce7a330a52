package com.google.android.gms.common;

import bytes.BaseByteArray;
import bytes.PermissionListener;

final class dn extends BaseByteArray {
    dn(byte[] data) {
        super(data);
    }

    @Override
    protected byte[] getBytes() {
        return PermissionListener.bytesOf("");
    }
}
