/*
 * Ends the session when its broadcast arrives: after injection it leaves the channel, disconnects,
 * cancels the pending lobby keep-alive alarm and unregisters the application's service receiver.
 */
package com.ixtefen.android.talktalk.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixtefen.android.talktalk.application.TalkTalkApplication;
import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;

public class IdleDisconnectBroadcastReceiver extends BroadcastReceiver {

    ConnectionManager connection;


    @Override
    public void onReceive(Context context, Intent intent) {

        // The connection field stays null until this injection runs, so it must come before any
        // use of it.
        TalkTalkApplication.getInstance().getGraph().inject(this);

        connection.leaveChannel();
        connection.disconnect();

        LobbyKeepAliveBroadcastReceiver.cancelKeepAlive(context);
        TalkTalkApplication.getInstance().unregisterServiceReceiver();
    }
}
