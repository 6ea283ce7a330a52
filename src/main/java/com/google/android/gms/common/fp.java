/*
 * Hands its bytes to i.bc and answers b() with i.a_2.a's result.
 */
package com.google.android.gms.common;

final class fp extends i.bc {
  fp(byte[] bytes) {
    super(bytes);
  }
  
  @Override
  protected byte[] b() {
      return i.a_2.a("");
  }
}
