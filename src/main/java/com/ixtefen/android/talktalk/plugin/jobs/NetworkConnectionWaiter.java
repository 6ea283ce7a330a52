/*
 * Blocks the caller until the connection manager reports connected or failed, or until ten seconds
 * pass, then returns whether the connection succeeded.
 */
package com.ixtefen.android.talktalk.plugin.jobs;

import com.logging.core.Logger;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.plugin.di.AppContext;
import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class NetworkConnectionWaiter {
    CountDownLatch latch = new CountDownLatch(1);
    volatile boolean connected = false;
    private EventHandler callback = new NetworkStatusCallback(this);

    public boolean waitForConnection() {
        // Registered before connect() so that a status event fired while connecting is not missed.
        AppContext.getInstance().getEventBusHelper().registerListener(callback);
        ConnectionManager.getInstance().connect();
        try {
            // The await result is ignored. On timeout, connected keeps its last value, which is
            // false for a new waiter.
            latch.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException ex) {
            Logger.error(ex);
            Thread.currentThread().interrupt();
        } finally {
            AppContext.getInstance().getEventBusHelper().unregisterListener(callback);
        }
        return connected;
    }

}
