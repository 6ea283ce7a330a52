/*
 * Owns one listener per home-screen bus event and attaches or detaches them all together on the
 * network bus. Each listener holds this registrar and reaches the home activity through its owner
 * field, so a bus event is forwarded into a HomeActivity method. bind and unbind use the same
 * eleven string keys with the same listener instances, so unbind removes exactly what bind added.
 * What a second bind without an unbind in between does depends on how the bus treats a duplicate
 * registration.
 */
package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.eventbus.core.EventBinder;
import com.ixtefen.android.eventbus.core.EventBus;
import com.ixtefen.android.eventbus.core.EventBus.BusType;
import com.ixtefen.android.eventbus.core.EventListener;

public final class EventRegistrar
    implements EventBinder
{

    /**
     * Every listener reads this as owner.owner to reach the activity, which is why it is
     * package-private and not private.
     */
    final HomeActivity owner;
    /**
     * Each listener is created once per registrar and kept in a final field, because unregister
     * must get the same instance that register received.
     */
    private final EventListener refreshUserUiListener = new RefreshUserUiListener(this);
    private final EventListener loginListener = new LoginListener(this);
    private final EventListener logoutListener = new LogoutListener(this);
    private final EventListener entertainingPreviewListener = new EntertainingPreviewListener(this);
    private final EventListener discoveryPreviewListener = new DiscoveryPreviewListener(this);
    private final EventListener networkTimeoutListener = new NetworkTimeoutListener(this);
    private final EventListener popularLoadingListener = new PopularLoadingListener(this);
    private final EventListener discoveryLoadingListener = new DiscoveryLoadingListener(this);
    private final EventListener reminderListener = new ReminderListener(this);
    private final EventListener searchUsernameErrorListener = new SearchUsernameErrorListener(this);
    private final EventListener searchUsernameSuccessListener = new SearchUsernameSuccessListener(this);

    public EventRegistrar(HomeActivity owner) {
        this.owner = owner;
    }

    @Override
    public void bind() {
        EventBus.register("RefreshUserUiEvent", refreshUserUiListener, BusType.NETWORK_BUS);
        EventBus.register("LoginEvent", loginListener, BusType.NETWORK_BUS);
        EventBus.register("LogoutEvent", logoutListener, BusType.NETWORK_BUS);
        EventBus.register("EntertainingChannelPreviewEvent", entertainingPreviewListener, BusType.NETWORK_BUS);
        EventBus.register("DiscoveryChannelPreviewEvent", discoveryPreviewListener, BusType.NETWORK_BUS);
        EventBus.register("NetworkTimeoutEvent", networkTimeoutListener, BusType.NETWORK_BUS);
        EventBus.register("PopularChannelStartLoading", popularLoadingListener, BusType.NETWORK_BUS);
        EventBus.register("DiscoveryChannelStartLoading", discoveryLoadingListener, BusType.NETWORK_BUS);
        EventBus.register("ReminderEvent", reminderListener, BusType.NETWORK_BUS);
        EventBus.register("SearchSingerUsernameErrorEvent", searchUsernameErrorListener, BusType.NETWORK_BUS);
        EventBus.register("SearchSingerUsernameSuccessEvent", searchUsernameSuccessListener, BusType.NETWORK_BUS);
    }

    @Override
    public void unbind() {
        EventBus.unregister("RefreshUserUiEvent", refreshUserUiListener, BusType.NETWORK_BUS);
        EventBus.unregister("LoginEvent", loginListener, BusType.NETWORK_BUS);
        EventBus.unregister("LogoutEvent", logoutListener, BusType.NETWORK_BUS);
        EventBus.unregister("EntertainingChannelPreviewEvent", entertainingPreviewListener, BusType.NETWORK_BUS);
        EventBus.unregister("DiscoveryChannelPreviewEvent", discoveryPreviewListener, BusType.NETWORK_BUS);
        EventBus.unregister("NetworkTimeoutEvent", networkTimeoutListener, BusType.NETWORK_BUS);
        EventBus.unregister("PopularChannelStartLoading", popularLoadingListener, BusType.NETWORK_BUS);
        EventBus.unregister("DiscoveryChannelStartLoading", discoveryLoadingListener, BusType.NETWORK_BUS);
        EventBus.unregister("ReminderEvent", reminderListener, BusType.NETWORK_BUS);
        EventBus.unregister("SearchSingerUsernameErrorEvent", searchUsernameErrorListener, BusType.NETWORK_BUS);
        EventBus.unregister("SearchSingerUsernameSuccessEvent", searchUsernameSuccessListener, BusType.NETWORK_BUS);
    }

}
