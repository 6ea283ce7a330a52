/*
 * Wraps a constructor-supplied byte array in BaseByteArray and overrides getData to return bytes
 * from PermissionListener.getBytes on a fixed literal.
 */
package com.google.android.gms.common;

import CoverButtonBase.PermissionListener;

final class hn extends CoverButtonBase.BaseByteArray {
    hn(byte[] bytes) {
        super(bytes);
    }

    @Override // CoverButtonBase.BaseByteArray
    protected final byte[] getData() {
        return PermissionListener.getBytes("");
    }
}
