/*
 * Started service, with no binding, that schedules a single monitor broadcast five seconds after
 * it is created. It also listens for the streaming background and foreground broadcasts through
 * MediaIdleReceiver and MediaStopReceiver. onDestroy cancels that alarm and unregisters both
 * receivers, so creation and destruction must stay paired. When the user removes the app's task,
 * it shuts down the application's services and stops itself.
 */
package com.ixtefen.android.talktalk.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.logging.core.Logger;
import com.ixtefen.android.talktalk.application.TalkTalkApplication;

public class MediaService extends Service {

    private PendingIntent monitorIntent;
    private BroadcastReceiver backgroundReceiver;
    private BroadcastReceiver foregroundReceiver;

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY means the system does not restart the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Logger.info("media service created");

        Intent monitorIntent = new Intent("com.ixtefen.android.talktalk.intent.streaming.monitor");
        // Request code 0 with FLAG_UPDATE_CURRENT gives a matching PendingIntent, which lets
        // onDestroy cancel the alarm with the stored object.
        this.monitorIntent = PendingIntent.getBroadcast(this, 0, monitorIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC fires at a wall-clock time without waking the device, so a sleeping device delivers
        // the broadcast late.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 5000, this.monitorIntent);

        backgroundReceiver = new MediaIdleReceiver(this);
        foregroundReceiver = new MediaStopReceiver(this);
        IntentFilter backgroundFilter = new IntentFilter();
        backgroundFilter.addAction("com.ixtefen.android.talktalk.intent.streaming.background");
        IntentFilter foregroundFilter = new IntentFilter();
        foregroundFilter.addAction("com.ixtefen.android.talktalk.intent.streaming.foreground");
        registerReceiver(backgroundReceiver, backgroundFilter);
        registerReceiver(foregroundReceiver, foregroundFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Logger.info("media service dismissed");

        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(monitorIntent);
        unregisterReceiver(backgroundReceiver);
        unregisterReceiver(foregroundReceiver);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        TalkTalkApplication.getInstance().shutdownServices();
        stopSelf();
    }
}
