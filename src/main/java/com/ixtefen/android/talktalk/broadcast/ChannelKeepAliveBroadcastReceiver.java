/*
 * Keeps a connected channel alive: each time its broadcast arrives it sends a keep-alive request
 * and arms a one-shot alarm that repeats the channel keep-alive action 30 seconds later. Once the
 * channel is not connected, this receiver sends nothing and sets no further alarm.
 */
package com.ixtefen.android.talktalk.broadcast;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;
import com.ixtefen.android.talktalk.plugin.jobs.misc.KeepAliveRequest;
import com.ixtefen.android.talktalk.protocol.KeepAlive;

public class ChannelKeepAliveBroadcastReceiver extends BroadcastReceiver {
    public ChannelKeepAliveBroadcastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // schedule next
        if (ConnectionManager.getInstance().isChannelConnected()) {
            KeepAlive keepAlive = new KeepAlive(0);
            new KeepAliveRequest(keepAlive).sendRequest();

            // Request code 0, the same action and FLAG_UPDATE_CURRENT give an equal PendingIntent
            // each time, so setting the alarm replaces a pending one instead of adding a second.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent("com.ixtefen.android.talktalk.intent.channel.keepalive"), PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
            // RTC uses wall-clock time and does not wake the device, so the 30-second delay may
            // stretch while the device sleeps.
            alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 30000L, pendingIntent);
        }
    }
}
