/*
 * Passes the given bytes to i.bc and overrides b() with the byte array produced by i.a_2.a.
 */
package com.google.android.gms.common;

final class dd extends i.bc {
  dd(byte[] bytes) {
    super(bytes);
  }
  
  @Override
  protected final byte[] b() {
    return i.a_2.a("");
  }
}
