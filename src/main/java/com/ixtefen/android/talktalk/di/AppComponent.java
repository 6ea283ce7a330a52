/*
 * Declares the component contract: one accessor returns a CommonUtils, and three inject overloads
 * fill the dependencies of the lobby retry, lobby keep-alive and idle-disconnect broadcast
 * receivers.
 */
package com.ixtefen.android.talktalk.di;

import com.ixtefen.android.talktalk.broadcast.IdleDisconnectBroadcastReceiver;
import com.ixtefen.android.talktalk.broadcast.LobbyKeepAliveBroadcastReceiver;
import com.ixtefen.android.talktalk.broadcast.LobbyRetryBroadcastReceiver;
import com.ixtefen.android.talktalk.util.CommonUtils;

public interface AppComponent {

    CommonUtils getUtilities();

    void inject(LobbyRetryBroadcastReceiver target);

    void inject(LobbyKeepAliveBroadcastReceiver target);

    void inject(IdleDisconnectBroadcastReceiver target);
}
