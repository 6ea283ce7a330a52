/*
 * Builds a real AppContext, counts its duplicate-user callbacks and records the payloads a
 * NETWORK_BUS listener gets, then feeds two serialized ErrorInfo messages through
 * ErrorInfoHandler.process. The order of steps matters: the callback and listener are registered
 * before anything is processed, and the main looper is drained before the listener is
 * unregistered. That lets anything the handler posted to the looper run while the listener can
 * still see it. Sending a second error that is not a duplicate-user error shows that the
 * application callback picks one error type, while the bus gets every error.
 */
package com.ixtefen.android.talktalk.plugin.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventBus;
import com.ixtefen.android.eventbus.core.EventListener;
import com.ixtefen.android.talktalk.plugin.handlers.ErrorInfoHandler;
import com.ixtefen.android.talktalk.protocol.ErrorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's ErrorInfo, read by its handler and posted on the action bus, reaches the account
 * handler AppContext registers, and the listeners of the same name on the named bus.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountErrorEventTest {

    @Test
    public void duplicateUserErrorFromTheServerReachesTheAccountHandler() throws Exception {
        AppContext appContext = new AppContext();
        appContext.init(RuntimeEnvironment.getApplication(), true, false);
        // A one-element array lets the anonymous listener increment a counter that the test method
        // can read afterwards.
        final int[] duplicates = {0};
        appContext.setDuplicateUserListener(new AppContext.DuplicateUserListener() {
            @Override
            public void onDuplicateUser() {
                duplicates[0]++;
            }
        });
        final List<Object> payloads = new ArrayList<>();
        EventListener listener = new EventListener() {
            @Override
            public void onEvent(BusEvent event) {
                payloads.add(event.data);
            }
        };
        EventBus.register("AccountErrorInfoEvent", listener, EventBus.BusType.NETWORK_BUS);

        ErrorInfoHandler handler = new ErrorInfoHandler();
        byte[] duplicateUser = new ErrorInfo(ErrorInfo.ErrorCodeType.DuplicateUser).toByteArray();
        // The length passed is the whole serialized message, so the handler parses exactly the
        // bytes toByteArray produced.
        handler.process(duplicateUser, duplicateUser.length);
        byte[] noSuchUser = new ErrorInfo(ErrorInfo.ErrorCodeType.NoSuchUser).toByteArray();
        handler.process(noSuchUser, noSuchUser.length);
        // Without draining the looper, events posted for later delivery would not have arrived
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.unregister("AccountErrorInfoEvent", listener, EventBus.BusType.NETWORK_BUS);

        // Only the duplicate-user error tells the application; both reach the named bus.
        assertEquals(1, duplicates[0]);
        assertEquals(2, payloads.size());
        // Payloads come in processing order, so index 0 is the duplicate-user error; assertSame
        // works because the types are enum constants.
        assertSame(ErrorInfo.ErrorCodeType.DuplicateUser, ((ErrorInfo) payloads.get(0)).Type);
        assertSame(ErrorInfo.ErrorCodeType.NoSuchUser, ((ErrorInfo) payloads.get(1)).Type);
    }
}
