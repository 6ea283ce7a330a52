package com.ixtefen.android.talktalk.service;

import com.ixtefen.android.bus.core.BusListener;
import com.ixtefen.android.bus.core.BusRegistry;
import com.ixtefen.android.bus.core.EventBinder;

/**
 * Registers three network-bus listeners for a DjStreamingService. Each listener is created once
 * per registrar.
 */
public final class ChannelEventRegistrar implements EventBinder {

    private final BusListener connectedHandler = new ConnectionLostListener(this);
    private final BusListener disconnectedHandler = new ConnectionRestoredListener(this);
    private final BusListener userActionHandler = new ParticipantJoinedListener(this);

    final DjStreamingService service;

    public ChannelEventRegistrar(DjStreamingService service) {
        this.service = service;
    }

    @Override
    public void bind() {
        BusRegistry.register("ChannelServerConnectedEvent", connectedHandler, BusRegistry.BusType.NETWORK_BUS);
        BusRegistry.register("ChannelServerDisconnectedEvent", disconnectedHandler, BusRegistry.BusType.NETWORK_BUS);
        BusRegistry.register("AllowUserAction", userActionHandler, BusRegistry.BusType.NETWORK_BUS);

    }

    @Override
    public void unbind() {
        // Must use the same event names and listener instances as bind, or the listeners stay
        // registered.
        BusRegistry.unregister("ChannelServerConnectedEvent", connectedHandler, BusRegistry.BusType.NETWORK_BUS);
        BusRegistry.unregister("ChannelServerDisconnectedEvent", disconnectedHandler, BusRegistry.BusType.NETWORK_BUS);
        BusRegistry.unregister("AllowUserAction", userActionHandler, BusRegistry.BusType.NETWORK_BUS);
    }
}
