/*
 * Passes its bytes to i.bc; b() yields whatever i.a_2.a returns.
 */
package com.google.android.gms.common;

final class fr extends i.bc {
  fr(byte[] bytes) {
    super(bytes);
  }
  
  @Override
  protected byte[] b() {
          return i.a_2.a("");
  }
}
