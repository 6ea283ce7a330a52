package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.common.event.Event;
import com.ixtefen.android.common.event.EventHandler;
import com.ixtefen.android.talktalk.plugin.data.ChannelItem;

class SearchUsernameSuccessListener
    extends EventHandler
{

    final EventRegistrar owner;

    SearchUsernameSuccessListener(EventRegistrar owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(Event event) {
        // Payload must be a ChannelItem. The found singer's channel goes to onSingerClicked.
        ChannelItem channel = (ChannelItem) event.data;
        this.owner.owner.onSingerClicked(channel);
    }

}
