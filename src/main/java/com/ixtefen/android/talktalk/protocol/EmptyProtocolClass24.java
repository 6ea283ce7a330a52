/*
 * Declares a package-private class that has no members, state or behavior.
 */
package com.ixtefen.android.talktalk.protocol;

class EmptyProtocolClass24 {
}
