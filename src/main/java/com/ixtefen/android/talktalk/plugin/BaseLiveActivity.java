/*
 * Base activity for the live screens: onCreate fetches an event-bus helper, a JobManager and a
 * connection manager from the AppContext singleton, and the lifecycle callbacks keep a flag
 * recording whether the activity is in the foreground.
 */
package com.ixtefen.android.talktalk.plugin;

import android.support.v7.app.AppCompatActivity;
import com.path.android.jobqueue.JobManager;
import android.os.Bundle;

import com.ixtefen.android.talktalk.plugin.di.AppContext;
import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;
import com.ixtefen.android.talktalk.plugin.util.EventBusHelper;

public class BaseLiveActivity extends AppCompatActivity {

    private boolean resumed = false;

    JobManager eventBus;
    EventBusHelper commonComponent;
    ConnectionManager networkComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three collaborators are assigned only here, so they stay null until onCreate runs
        // and subclasses may use them only after calling super.onCreate.
        commonComponent = AppContext.getInstance().getEventBusHelper();
        eventBus = AppContext.getInstance().getAnalytics();
        networkComponent = AppContext.getInstance().getConnectionManager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is true only between onResume and onPause.
        resumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

}
