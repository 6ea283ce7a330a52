/*
 * Network state source for the job queue library, fed by setConnected rather than by system
 * callbacks. Each change is stored in a volatile flag readable from any thread and, if a listener
 * is set, posted to the main thread as a StateNotifyTask.
 */
package com.ixtefen.android.talktalk.plugin.dispatch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.path.android.jobqueue.network.NetworkEventProvider;
import com.path.android.jobqueue.network.NetworkUtil;

public class ConnectionStateNotifier implements NetworkEventProvider, NetworkUtil {

    private volatile boolean connected = false;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    NetworkEventProvider.Listener listener;

    @Override
    public void setListener(NetworkEventProvider.Listener l) {
        listener = l;
    }

    @Override
    public boolean isConnected(Context c) {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
        if (listener != null) {
            // Posting keeps listener calls on the main thread even when setConnected runs
            // elsewhere.
            mainHandler.post(new StateNotifyTask(this, connected));
        }
    }
}
