/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.ixtefen.android.talktalk.widget;

class Placeholder {
}
