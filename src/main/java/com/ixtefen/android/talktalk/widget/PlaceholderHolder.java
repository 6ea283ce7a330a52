/*
 * Empty holder type with no fields and no behaviour of its own.
 */
package com.ixtefen.android.talktalk.widget;

class PlaceholderHolder {
	PlaceholderHolder() {
	}
}
