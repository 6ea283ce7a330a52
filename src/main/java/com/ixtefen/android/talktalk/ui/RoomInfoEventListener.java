package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.event.bus.BusEvent;
import com.ixtefen.android.event.bus.BusEventListener;
import com.ixtefen.android.talktalk.plugin.data.ChannelItem;

class RoomInfoEventListener extends BusEventListener {
    final UiRoomInfoSubscriber owner;

    RoomInfoEventListener(UiRoomInfoSubscriber paramUiRoomInfoSubscriber) {
        this.owner = paramUiRoomInfoSubscriber;
    }

    @Override
    public void onEvent(BusEvent event) {
        // event.data must be a ChannelItem or this throws ClassCastException. A null is passed on
        // to handleRoomData.
        ChannelItem item = (ChannelItem) event.data;
        this.owner.activity.handleRoomData(item);
    }
}
