package com.ixtefen.android.talktalk.plugin.dispatch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.e.a.a.f.a_2;
import com.e.a.a.f.b_2;

public class ConnectionStateNotifier implements a_2, b_2 {

    private volatile boolean connected = false;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    a_2.a_3 listener;

    @Override
    public void a(a_2.a_3 l) {
        listener = l;
    }

    @Override
    public boolean a(Context c) {
        return connected;
    }

    /**
     * The new state is stored first. The listener hears about it later on the main thread, with
     * the value captured here.
     */
    public void setConnected(boolean connected) {
        this.connected = connected;
        if (listener != null) {
            mainHandler.post(new StateNotifyTask(this, connected));
        }
    }
}
