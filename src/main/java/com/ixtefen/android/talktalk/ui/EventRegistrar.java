package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.common.event.Continuation;
import com.ixtefen.android.common.event.EventBus;
import com.ixtefen.android.common.event.EventBus.Bus;
import com.ixtefen.android.common.event.EventHandler;

/**
 * Connects HomeActivity handlers to named events on the network bus. Both methods must list the
 * same names and handler objects.
 */
public final class EventRegistrar
    implements Continuation
{

    final HomeActivity owner;
    /**
     * Handlers are created once and kept in final fields, so unregisterEvents passes the exact
     * instances that were registered.
     */
    private final EventHandler refreshUserUiListener = new RefreshUserUiListener(this);
    private final EventHandler loginListener = new LoginListener(this);
    private final EventHandler logoutListener = new LogoutListener(this);
    private final EventHandler entertainingPreviewListener = new EntertainingPreviewListener(this);
    private final EventHandler discoveryPreviewListener = new DiscoveryPreviewListener(this);
    private final EventHandler networkTimeoutListener = new NetworkTimeoutListener(this);
    private final EventHandler popularLoadingListener = new PopularLoadingListener(this);
    private final EventHandler discoveryLoadingListener = new DiscoveryLoadingListener(this);
    private final EventHandler reminderListener = new ReminderListener(this);
    private final EventHandler searchUsernameErrorListener = new SearchUsernameErrorListener(this);
    private final EventHandler searchUsernameSuccessListener = new SearchUsernameSuccessListener(this);

    public EventRegistrar(HomeActivity owner) {
        this.owner = owner;
    }

    @Override
    public void registerEvents() {
        // Names must match, character for character, the strings the events are posted under.
        EventBus.register("RefreshUserUiEvent", refreshUserUiListener, Bus.NETWORK_BUS);
        EventBus.register("LoginEvent", loginListener, Bus.NETWORK_BUS);
        EventBus.register("LogoutEvent", logoutListener, Bus.NETWORK_BUS);
        EventBus.register("EntertainingChannelPreviewEvent", entertainingPreviewListener, Bus.NETWORK_BUS);
        EventBus.register("DiscoveryChannelPreviewEvent", discoveryPreviewListener, Bus.NETWORK_BUS);
        // Its String payload goes to onProcessorDone.
        EventBus.register("NetworkTimeoutEvent", networkTimeoutListener, Bus.NETWORK_BUS);
        EventBus.register("PopularChannelStartLoading", popularLoadingListener, Bus.NETWORK_BUS);
        EventBus.register("DiscoveryChannelStartLoading", discoveryLoadingListener, Bus.NETWORK_BUS);
        EventBus.register("ReminderEvent", reminderListener, Bus.NETWORK_BUS);
        EventBus.register("SearchSingerUsernameErrorEvent", searchUsernameErrorListener, Bus.NETWORK_BUS);
        EventBus.register("SearchSingerUsernameSuccessEvent", searchUsernameSuccessListener, Bus.NETWORK_BUS);
    }

    @Override
    public void unregisterEvents() {
        // Mirrors registerEvents name for name. A handler added there but left out here stays on
        // the bus after unregistering.
        EventBus.unregister("RefreshUserUiEvent", refreshUserUiListener, Bus.NETWORK_BUS);
        EventBus.unregister("LoginEvent", loginListener, Bus.NETWORK_BUS);
        EventBus.unregister("LogoutEvent", logoutListener, Bus.NETWORK_BUS);
        EventBus.unregister("EntertainingChannelPreviewEvent", entertainingPreviewListener, Bus.NETWORK_BUS);
        EventBus.unregister("DiscoveryChannelPreviewEvent", discoveryPreviewListener, Bus.NETWORK_BUS);
        EventBus.unregister("NetworkTimeoutEvent", networkTimeoutListener, Bus.NETWORK_BUS);
        EventBus.unregister("PopularChannelStartLoading", popularLoadingListener, Bus.NETWORK_BUS);
        EventBus.unregister("DiscoveryChannelStartLoading", discoveryLoadingListener, Bus.NETWORK_BUS);
        EventBus.unregister("ReminderEvent", reminderListener, Bus.NETWORK_BUS);
        EventBus.unregister("SearchSingerUsernameErrorEvent", searchUsernameErrorListener, Bus.NETWORK_BUS);
        EventBus.unregister("SearchSingerUsernameSuccessEvent", searchUsernameSuccessListener, Bus.NETWORK_BUS);
    }

}
