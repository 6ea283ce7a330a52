/*
 * Like fp, stores bytes through i.bc and returns i.a_2.a's result from b().
 */
package com.google.android.gms.common;

final class fq extends i.bc {
  fq(byte[] bytes) {
    super(bytes);
  }
  
  @Override
  protected byte[] b() {
          return i.a_2.a("");
  }
}
