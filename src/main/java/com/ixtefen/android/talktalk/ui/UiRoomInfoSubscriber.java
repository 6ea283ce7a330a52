/*
 * Links a LaunchActivity to UiRoomInfoAvailableEvent messages on the network bus. bind registers
 * one shared RoomInfoEventListener, and unbind removes that same instance.
 */
package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.eventbus.core.EventListener;
import com.ixtefen.android.eventbus.core.EventBus;
import com.ixtefen.android.eventbus.core.EventBinder;

public final class UiRoomInfoSubscriber implements EventBinder {
    final LaunchActivity activity;
    /**
     * One instance is kept so that unregister receives the same object that register did.
     */
    private final EventListener busListener = new RoomInfoEventListener(this);

    public UiRoomInfoSubscriber(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bind() {
        EventBus.register("UiRoomInfoAvailableEvent", this.busListener, EventBus.BusType.NETWORK_BUS);
    }

    @Override
    public void unbind() {
        EventBus.unregister("UiRoomInfoAvailableEvent", this.busListener, EventBus.BusType.NETWORK_BUS);
    }
}
