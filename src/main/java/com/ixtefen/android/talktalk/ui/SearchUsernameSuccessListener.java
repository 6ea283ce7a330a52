/*
 * Casts the bus payload to ChannelItem and passes it to onSingerClicked on the home activity. A
 * found singer is therefore handled through the same method as a direct selection.
 */
package com.ixtefen.android.talktalk.ui;

import com.ixtefen.android.eventbus.core.BusEvent;
import com.ixtefen.android.eventbus.core.EventListener;
import com.ixtefen.android.talktalk.plugin.data.ChannelItem;

class SearchUsernameSuccessListener
    extends EventListener
{

    final EventRegistrar owner;

    SearchUsernameSuccessListener(EventRegistrar owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(BusEvent event) {
        ChannelItem channel = (ChannelItem) event.data;
        this.owner.owner.onSingerClicked(channel);
    }

}
