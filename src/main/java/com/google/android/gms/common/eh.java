/*
 * Passes a byte array to i.bc and overrides b to return i.a_2.a's result.
 */
package com.google.android.gms.common;

final class eh extends i.bc {
   eh(byte[] byBundle) {
      super(byBundle);
   }

   @Override
   protected final byte[] b() {
      return i.a_2.a("");
   }
}
