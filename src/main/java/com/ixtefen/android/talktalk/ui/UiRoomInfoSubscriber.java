package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.event.bus.BusEventListener;
import com.ixtefen.android.event.bus.BusRegistry;
import com.ixtefen.android.event.bus.BusSubscriber;

public final class UiRoomInfoSubscriber implements BusSubscriber {
    final LaunchActivity activity;
    /**
     * One listener per subscriber, so unregister removes exactly the instance that register added.
     */
    private final BusEventListener busListener = new RoomInfoEventListener(this);

    public UiRoomInfoSubscriber(LaunchActivity paramLaunchActivity) {
        this.activity = paramLaunchActivity;
    }

    @Override
    public void register() {
        // Event name and bus type must match those in unregister, or the listener stays attached.
        BusRegistry.register("UiRoomInfoAvailableEvent", this.busListener, BusRegistry.BusType.NETWORK_BUS);
    }

    @Override
    public void unregister() {
        BusRegistry.unregister("UiRoomInfoAvailableEvent", this.busListener, BusRegistry.BusType.NETWORK_BUS);
    }
}
