/*
 * Hands each bus event's data to the owning subscriber's activity through handleRoomData.
 */
package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventListener;
import com.ixtefen.android.talktalk.plugin.data.ChannelItem;

class RoomInfoEventListener extends EventListener {
    final UiRoomInfoSubscriber owner;

    RoomInfoEventListener(UiRoomInfoSubscriber owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(BusEvent event) {
        // A payload that is not a ChannelItem throws ClassCastException here.
        ChannelItem item = (ChannelItem) event.data;
        this.owner.activity.handleRoomData(item);
    }
}
