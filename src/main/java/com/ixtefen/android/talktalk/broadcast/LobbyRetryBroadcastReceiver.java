/*
 * Starts a lobby login on request. sendConnectIntent() broadcasts the connect action, and
 * onReceive() reads the active network state; only when the lobby is not connected and a network
 * is connected or connecting does it cancel the lobby keep-alive alarm and queue a LoginJob. In
 * every other case the broadcast only logs.
 */
package com.ixtefen.android.talktalk.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.logging.core.Logger;
import com.path.android.jobqueue.JobManager;
import com.ixtefen.android.talktalk.application.TalkTalkApplication;
import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;
import com.ixtefen.android.talktalk.plugin.di.SessionStore;
import com.ixtefen.android.talktalk.task.LoginJob;

public class LobbyRetryBroadcastReceiver extends BroadcastReceiver {
    public static final String INTENT_CONNECT = "com.ixtefen.android.talktalk.intent.lobby.connect";
    SessionStore plugin;
    JobManager taskQueue;
    ConnectionManager connection;

    public LobbyRetryBroadcastReceiver() {
    }

    public static void sendConnectIntent(Context context) {
        Logger.info("LOGIN - fire intent to build a new login session");
        context.sendBroadcast(new Intent(INTENT_CONNECT));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Fields are injected once per instance; a non-null connection means injection has already
        // run.
        if (connection == null) {
            TalkTalkApplication.getInstance().getGraph().inject(this);
        }

        Logger.info("LOGIN - attempt to establish connection now");

        boolean connected = false;
        try {
            // check for an active network connection
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing ConnectivityManager ends the attempt with no login queued.
            if (connManager == null) {
                Logger.error("ConnectivityManager is null.");
                return;
            }

            NetworkInfo activeWifi = connManager.getActiveNetworkInfo();
            // No active network gives null, which counts as not connected.
            connected = (activeWifi != null && activeWifi.isConnectedOrConnecting());
        }
        catch (Exception e) {
            Logger.error(e);
        }

        if (!connection.isLobbyConnected() && connected) {
            Logger.info("LOGIN - retry scheduled");
            // The keep-alive alarm is cancelled first so it cannot fire while the login job waits
            // in the queue.
            LobbyKeepAliveBroadcastReceiver.cancelKeepAlive(context);
            LoginJob loginJob = new LoginJob();
            taskQueue.addJobInBackground(loginJob);
        }
    }
}
