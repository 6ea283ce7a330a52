/*
 * Declares an empty class with no fields or methods.
 */
package com.ixtefen.android.talktalk.ip.reserved;

public class Placeholder {
}
