/*
 * Application entry point. onCreate sets up the plugin AppContext, crash reporting, logging, the
 * Facebook SDK, both dependency components, an idle-disconnect alarm intent, SDK modes, the avatar
 * URL format and activity lifecycle callbacks. The static instance and appComponent fields make
 * the application and its component reachable from anywhere, including preference helpers that use
 * getInstance as their context. Package methods schedule and cancel the idle alarm, and
 * shutdownServices cancels a notification and disconnects.
 */
package com.ixtefen.android.talktalk.application;

import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.zalsabex.sdk.SDKConstants;
import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.plugin.di.AppContext;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtil;
import com.ixtefen.android.talktalk.service.NetworkChangeReceiver;
import com.ixtefen.android.talktalk.util.NotificationHelper;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.Locale;
import com.logging.core.Logger;

public class TalkTalkApplication extends MultiDexApplication
{
    private static TalkTalkApplication instance;
    NetworkChangeReceiver service;
    AppContext pluginManager;
    private AlarmManager alarmManager;
    private PendingIntent idleDisconnectIntent;
    private Tracker tracker;

    public static TalkTalkApplication getInstance()
    {
        return instance;
    }

    public static Context getAppContext()
    {
        return getInstance().getApplicationContext();
    }

    public static AppComponent getAppComponent()
    {
        return appComponent;
    }
    private com.ixtefen.android.talktalk.di.AppComponent graph;
    private static AppComponent appComponent;

    public com.ixtefen.android.talktalk.di.AppComponent getGraph()
    {
        return graph;
    }

    @Override
    public void onCreate()
    {
        MultiDex.install(this);
        super.onCreate();
        pluginManager = new AppContext();
        pluginManager.init(this, "production".equals("production"), false);
        io.fabric.sdk.android.Fabric.with(this, new com.crashlytics.android.Crashlytics());
        // Set before initGraph, because helpers the graph may build, such as AppPreferences and
        // VersionChecker, use getInstance as their context.
        instance = this;
        Logger.init(this);
        Logger.verbose = false;

        Logger.debug("TalkTalk Started! pid : " + android.os.Process.myPid());
        FacebookSdk.sdkInitialize(getApplicationContext());
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.removeLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS);

        // Builds appComponent, injects this application, then builds the di component on top of
        // it.
        initGraph();

        Intent intent = new Intent("com.ixtefen.android.talktalk.intent.idle.disconnect");
        // Kept in a field so that cancelIdleAlarm cancels the same PendingIntent that
        // scheduleIdleAlarm set.
        idleDisconnectIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        // Initialize GG SDK
        SDKConstants.setDebugMode(true);
        SDKConstants.setSandboxMode(SDKConstants.GGEnvironment.PRODUCTION);

        // The result replaces the template itself, so the density bucket is filled in once per
        // process.
        AppConstants.avatarUrlFormat = String.format(Locale.ENGLISH, AppConstants.avatarUrlFormat, ScreenUtil.getDensityBucket());
        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(this));

        AppEventsLogger.activateApp(this);
        // Registered last, after the component graph exists.
        pluginManager.setDuplicateUserListener(new InitListener(this));
    }

    @Override
    public void onTerminate()
    {
        // Android calls onTerminate only in emulated processes, not on production devices.
        super.onTerminate();
        shutdownServices();
        instance = null;
        pluginManager.terminate();
        Logger.debug("app terminated");
    }

    public void shutdownServices()
    {
        // Cancels notification id 200 before dropping the connection.
        NotificationHelper.cancelNotification(this, 200);
        AppContext.getInstance().getConnectionManager().disconnect();
    }

    private void initGraph()
    {
        // This DaggerAppComponent is the one in this package. The graph built next comes from the
        // di package and needs appComponent to exist first.
        appComponent = DaggerAppComponent.builder().applicationModule(new AppModule(this)).build();
        appComponent.inject(this);
        graph = com.ixtefen.android.talktalk.di.DaggerAppComponent.builder().appComponent(appComponent).build();
    }

    final void scheduleIdleAlarm()
    {
        // alarmManager is null until onCreate runs, and scheduling does nothing in that case.
        if (alarmManager != null)
        {
            // Fires 120000 ms, or two minutes, from now; RTC does not wake the device.
            alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 120000L, idleDisconnectIntent);
        }
    }

    final void cancelIdleAlarm()
    {
        if (alarmManager != null)
        {
            alarmManager.cancel(idleDisconnectIntent);
        }
    }

    public void unregisterServiceReceiver()
    {
        try
        {
            unregisterReceiver(service);
        }
        catch (IllegalArgumentException e)
        {
            // receiver was not registered
        }
    }

    /**
     * synchronized so that concurrent first calls create only one Tracker.
     */
    public synchronized Tracker getTracker()
    {
        if (tracker == null)
        {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            tracker = analytics.newTracker(R.xml.global_tracker);
        }
        return tracker;
    }

}
