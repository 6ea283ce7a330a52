/*
 * Drives the lobby keep-alive cycle through AlarmManager. scheduleKeepAlive() arms a one-shot
 * alarm 10 seconds ahead, cancelKeepAlive() removes it, and onReceive() queues a
 * LobbyKeepAliveTask while the lobby is connected. The static methods build their PendingIntent
 * through one shared helper, so a cancel matches the alarm that a schedule set.
 */
package com.ixtefen.android.talktalk.broadcast;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.logging.core.Logger;
import com.path.android.jobqueue.JobManager;
import com.ixtefen.android.talktalk.application.TalkTalkApplication;
import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;
import com.ixtefen.android.talktalk.task.LobbyKeepAliveTask;

public class LobbyKeepAliveBroadcastReceiver extends BroadcastReceiver {
    JobManager taskQueue;
    ConnectionManager connection;

    public LobbyKeepAliveBroadcastReceiver() {
    }

    public static void scheduleKeepAlive(Context context) {
        // start new keep alive in 10 seconds
        PendingIntent pendingIntent = buildPendingIntent(context);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 10000L, pendingIntent);
    }

    public static void cancelKeepAlive(Context context) {
        // cancel the pending keep alive
        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(buildPendingIntent(context));
    }

    /**
     * The same action, request code 0 and flag give equal PendingIntents on every call, which
     * AlarmManager needs both to replace an earlier alarm on set() and to find it on cancel().
     */
    private static PendingIntent buildPendingIntent(Context context) {
        return PendingIntent.getBroadcast(context, 0, new Intent("com.ixtefen.android.talktalk.intent.lobby.keepalive"), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // enqueue a new keep alive task
        if (connection == null) {
            // Injection runs only on the first broadcast this instance handles; a non-null
            // connection stands as the sign that taskQueue was filled too.
            TalkTalkApplication.getInstance().getGraph().inject(this);
        }

        if (connection.isLobbyConnected()) {
            Logger.info("Keep alive scheduled");

            LobbyKeepAliveTask keepAliveTask = new LobbyKeepAliveTask();
            // The job is queued and run later; the next alarm is set by LobbyKeepAliveTask only
            // after its check succeeds, not here.
            taskQueue.addJobInBackground(keepAliveTask);
        }
    }
}
