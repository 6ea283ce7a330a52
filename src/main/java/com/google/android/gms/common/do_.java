package com.google.android.gms.common;

import bytes.BaseByteArray;
import bytes.PermissionListener;

final class do_ extends BaseByteArray {
    do_(byte[] data) {
        super(data);
    }

    @Override
    protected byte[] getBytes() {
        return PermissionListener.bytesOf("");
    }
}
