package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.event.bus.BusEvent;
import com.ixtefen.android.event.bus.EventBus;
import com.ixtefen.android.event.bus.EventCallback;
import com.ixtefen.android.event.bus.EventRegistrar;
import com.ixtefen.android.talktalk.di.ConnectionState;
import com.ixtefen.android.talktalk.plugin.data.MyProfile;

/**
 * Forwards LoginEvent, NetworkStatusEvent and NetworkTimeoutEvent to LoginActivity. Each payload
 * is cast to the type its handler expects, so any other type throws ClassCastException.
 */
public final class NetworkEventBinder implements EventRegistrar {
    final LoginActivity loginActivity;

    public NetworkEventBinder(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    public void register() {
        EventBus.register("LoginEvent", loginListener, EventBus.Priority.NETWORK_BUS);
        EventBus.register("NetworkStatusEvent", networkStatusListener, EventBus.Priority.NETWORK_BUS);
        EventBus.register("NetworkTimeoutEvent", networkTimeoutListener, EventBus.Priority.NETWORK_BUS);
    }

    /**
     * Must use the same names, callback instances and priority as register, or the registrations
     * stay in place.
     */
    public void unregister() {
        EventBus.unregister("LoginEvent", loginListener, EventBus.Priority.NETWORK_BUS);
        EventBus.unregister("NetworkStatusEvent", networkStatusListener, EventBus.Priority.NETWORK_BUS);
        EventBus.unregister("NetworkTimeoutEvent", networkTimeoutListener, EventBus.Priority.NETWORK_BUS);
    }

    /**
     * The callbacks are final fields, so unregister passes the exact instances that register
     * added.
     */
    private final EventCallback loginListener = new EventCallback() {
        public void onEvent(BusEvent event) {
            final MyProfile myProfile = (MyProfile) event.data;                                     // BusEvent: LoginEvent
            loginActivity.onAccountLoaded(myProfile);
        }
    };

    private final EventCallback networkStatusListener = new EventCallback() {
        public void onEvent(BusEvent event) {
            final ConnectionState status = (ConnectionState) event.data;                            // BusEvent: NetworkStatusEvent
            loginActivity.onConnectionChanged(status);
        }
    };

    private final EventCallback networkTimeoutListener = new EventCallback() {
        public void onEvent(BusEvent event) {
            final String owner = (String) event.data;                                               // BusEvent: NetworkTimeoutEvent
            loginActivity.onNetworkTimeout(owner);
        }
    };
}
