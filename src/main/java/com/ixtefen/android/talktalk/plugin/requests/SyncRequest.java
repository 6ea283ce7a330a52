/*
 * Turns an asynchronous send into a blocking call with a one-shot latch; subclasses supply a
 * listener that stores the reply and calls release.
 */
package com.ixtefen.android.talktalk.plugin.requests;

import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.plugin.di.AppContext;
import com.logging.core.Logger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class SyncRequest extends Request{

    private CountDownLatch latch = new CountDownLatch(1);

    protected void sendAndWait() {
        EventHandler l = createListener();
        // The listener is registered before sending so a fast reply is not missed; if release
        // happens before await, await returns at once.
        AppContext.getInstance().getEventBusHelper().registerListener(l);

        // send request
        sendRequest();

        try {
            // The boolean from await is not checked, so a timeout returns normally and the caller
            // sees whatever its reply field holds.
            latch.await(getTimeoutSeconds(), TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Logger.e(e);
            // Restores the interrupt flag that await cleared.
            Thread.currentThread().interrupt();
            return;
        } finally {
            // Unregisters the listener on release, on timeout and on interrupt alike.
            AppContext.getInstance().getEventBusHelper().unregisterListener(l);
        }
    }

    public void release() {
        latch.countDown();
    }

    protected long getTimeoutSeconds() {
        return 10;
    }

    protected abstract EventHandler createListener();
}
