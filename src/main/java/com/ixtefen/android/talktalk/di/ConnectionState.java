/*
 * Lists the four phases a connection can be in, including a failure state.
 */
package com.ixtefen.android.talktalk.di;

public enum ConnectionState {
    CONNECTING, CONNECTED, DISCONNECTED, CONNECTION_FAIL
}
