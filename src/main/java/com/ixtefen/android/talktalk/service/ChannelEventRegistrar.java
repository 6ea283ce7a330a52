/*
 * Binds three listeners on the network bus for a DjStreamingService: two for channel-server
 * connection events and one for "AllowUserAction" events. Each listener is given this registrar so
 * it can reach the service. unbind removes the same listener instances that were created with the
 * registrar, so the handler fields must not be replaced between bind and unbind.
 */
package com.ixtefen.android.talktalk.service;

import com.ixtefen.android.eventbus.core.EventListener;
import com.ixtefen.android.eventbus.core.EventBus;
import com.ixtefen.android.eventbus.core.EventBinder;

public final class ChannelEventRegistrar implements EventBinder {

    private final EventListener connectedHandler = new ConnectionLostListener(this);
    private final EventListener disconnectedHandler = new ConnectionRestoredListener(this);
    private final EventListener userActionHandler = new ParticipantJoinedListener(this);

    /**
     * Package-private so the listeners can reach the service through the registrar they were
     * given.
     */
    final DjStreamingService service;

    public ChannelEventRegistrar(DjStreamingService service) {
        this.service = service;
    }

    @Override
    public void bind() {
        EventBus.register("ChannelServerConnectedEvent", connectedHandler, EventBus.BusType.NETWORK_BUS);
        EventBus.register("ChannelServerDisconnectedEvent", disconnectedHandler, EventBus.BusType.NETWORK_BUS);
        EventBus.register("AllowUserAction", userActionHandler, EventBus.BusType.NETWORK_BUS);

    }

    @Override
    public void unbind() {
        EventBus.unregister("ChannelServerConnectedEvent", connectedHandler, EventBus.BusType.NETWORK_BUS);
        EventBus.unregister("ChannelServerDisconnectedEvent", disconnectedHandler, EventBus.BusType.NETWORK_BUS);
        EventBus.unregister("AllowUserAction", userActionHandler, EventBus.BusType.NETWORK_BUS);
    }
}
