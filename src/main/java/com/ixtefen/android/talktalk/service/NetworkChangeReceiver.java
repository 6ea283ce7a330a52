/*
 * Broadcast receiver that turns connectivity-change broadcasts into calls on a ConnectionManager.
 * When the active network is connected or connecting, it reports that network and sends the
 * lobby-retry connect broadcast; otherwise it reports a disconnect. Any exception raised while
 * checking is logged rather than thrown out of onReceive.
 */
package com.ixtefen.android.talktalk.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.path.android.jobqueue.JobManager;
import com.ixtefen.android.talktalk.broadcast.LobbyRetryBroadcastReceiver;
import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;
import com.ixtefen.android.talktalk.plugin.di.SessionStore;
import com.logging.core.Logger;

public class NetworkChangeReceiver extends BroadcastReceiver {
   ConnectionManager connectionHandler;
   SessionStore connectionTracker;
   JobManager eventLogger;

   public NetworkChangeReceiver(ConnectionManager connectionHandler, SessionStore connectionTracker, JobManager eventLogger) {
      this.connectionHandler = connectionHandler;
      this.connectionTracker = connectionTracker;
      this.eventLogger = eventLogger;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      // Broadcasts with a null context or no action are ignored, and so are actions other than the
      // connectivity change.
      if(context != null && intent.getAction() != null) {
         if(intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
            try {
               // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
               ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
               if(connectivityManager == null) {
                  Logger.log("ConnectivityManager is null.");
               } else {
                  NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                  // A network that is still connecting counts as connected here, while no active
                  // network (null) counts as disconnected.
                  boolean wasConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();

                  if(wasConnected) {
                     this.connectionHandler.handleConnected(networkInfo);
                     // This is sent only after handleConnected has returned normally; if that call
                     // throws, the catch logs it and no connect intent goes out.
                     LobbyRetryBroadcastReceiver.sendConnectIntent(context);
                  } else {
                     this.connectionHandler.handleDisconnected();
                  }
               }
            } catch (Exception exception) {
               Logger.log(exception);
            }

         }
      }
   }
}
