/*
 * Declares an empty class that holds no state and no behaviour.
 */
package com.ixtefen.android.talktalk.widget;

class EmptyMarker {
}
