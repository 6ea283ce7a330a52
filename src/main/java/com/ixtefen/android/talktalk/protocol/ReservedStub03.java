/*
 * Declares an empty package-private class; it holds no fields or methods.
 */
package com.ixtefen.android.talktalk.protocol;

class ReservedStub03 {
}
