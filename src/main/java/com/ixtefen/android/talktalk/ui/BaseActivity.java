/*
 * Base activity for the app's screens. In onCreate it passes itself to the application component's
 * inject call. It flips a resumed flag between onResume and onPause, and each resume asks the
 * lobby retry receiver to send a connect intent. When the activity is destroyed it unbinds
 * whatever event binder a subclass stored in eventRegistrar.
 */
package com.ixtefen.android.talktalk.ui;

import com.path.android.jobqueue.JobManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixtefen.android.eventbus.core.EventBinder;
import com.ixtefen.android.eventbus.core.EventListener;
import com.ixtefen.android.talktalk.application.AppsFlyerTracker;
import com.ixtefen.android.talktalk.application.TalkTalkApplication;
import com.ixtefen.android.talktalk.broadcast.LobbyRetryBroadcastReceiver;
import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;
import com.ixtefen.android.talktalk.plugin.data.MyProfile;
import com.ixtefen.android.talktalk.plugin.di.Dummy;
import com.ixtefen.android.talktalk.plugin.di.SessionStore;
import com.ixtefen.android.talktalk.util.CommonUtils;
import com.google.android.gms.analytics.Tracker;

public class BaseActivity
    extends AppCompatActivity
{

    private boolean resumed = false;
    /**
     * Built with a reference to this activity when the instance is created.
     */
    private EventListener busListener = new DuplicateUserListener(this);
    /**
     * Subclasses assign this. onDestroy unbinds it only when it is non-null, so a subclass that
     * never sets it is still handled.
     */
    protected EventBinder eventRegistrar;
    /**
     * This class does not assign these fields itself. The only call here that can fill them is the
     * inject call in onCreate.
     */
    JobManager bus;
    AppsFlyerTracker appState;
    CommonUtils helper;
    ConnectionManager pluginRegistry;
    public MyProfile pluginData;
    public SessionStore pluginSession;
    protected Dummy pluginActions;
    protected Tracker analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate. A subclass that calls super.onCreate before its own
        // setup has injection done before that setup.
        TalkTalkApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // This runs on every resume, not only the first, so each return to the screen sends
        // another connect intent.
        LobbyRetryBroadcastReceiver.sendConnectIntent(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (eventRegistrar!= null) {
            // The binder is unbound after super.onDestroy, and only here, so its listeners stay
            // attached until the activity is destroyed.
            eventRegistrar.unbind();
        }
    }

}
