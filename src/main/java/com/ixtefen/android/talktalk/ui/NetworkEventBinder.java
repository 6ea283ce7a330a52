/*
 * Connects three named events on the network bus to LoginActivity callbacks. bind registers one
 * listener per event name, and each listener casts the event payload to the type its callback
 * expects and forwards it. unbind removes the same listener objects, which works because they are
 * final fields created once per binder; calling unbind with different instances would leave the
 * registrations in place.
 */
package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventBus;
import com.ixtefen.android.eventbus.core.EventListener;
import com.ixtefen.android.eventbus.core.EventBinder;
import com.ixtefen.android.talktalk.di.ConnectionState;
import com.ixtefen.android.talktalk.plugin.data.MyProfile;

public final class NetworkEventBinder implements EventBinder {
    final LoginActivity loginActivity;

    public NetworkEventBinder(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    public void bind() {
        // If a LoginEvent payload is not a MyProfile, or the other events do not carry the payload
        // types cast below, the casts throw ClassCastException.
        EventBus.register("LoginEvent", loginListener, EventBus.BusType.NETWORK_BUS);
        EventBus.register("NetworkStatusEvent", networkStatusListener, EventBus.BusType.NETWORK_BUS);
        EventBus.register("NetworkTimeoutEvent", networkTimeoutListener, EventBus.BusType.NETWORK_BUS);
    }

    /**
     * Each unregister must use the same name, listener and bus type as its register call to remove
     * it.
     */
    public void unbind() {
        EventBus.unregister("LoginEvent", loginListener, EventBus.BusType.NETWORK_BUS);
        EventBus.unregister("NetworkStatusEvent", networkStatusListener, EventBus.BusType.NETWORK_BUS);
        EventBus.unregister("NetworkTimeoutEvent", networkTimeoutListener, EventBus.BusType.NETWORK_BUS);
    }

    private final EventListener loginListener = new EventListener() {
        public void onEvent(BusEvent event) {
            // A null payload passes the cast, but onAccountLoaded would then fail when it calls
            // isGuest on it.
            final MyProfile myProfile = (MyProfile) event.data;                                     // BusEvent: LoginEvent
            loginActivity.onAccountLoaded(myProfile);
        }
    };

    private final EventListener networkStatusListener = new EventListener() {
        public void onEvent(BusEvent event) {
            final ConnectionState status = (ConnectionState) event.data;                            // BusEvent: NetworkStatusEvent
            loginActivity.onConnectionChanged(status);
        }
    };

    private final EventListener networkTimeoutListener = new EventListener() {
        public void onEvent(BusEvent event) {
            final String owner = (String) event.data;                                               // BusEvent: NetworkTimeoutEvent
            loginActivity.onNetworkTimeout(owner);
        }
    };
}
