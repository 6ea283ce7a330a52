/*
 * Event handler that passes join results and channel config from the app event bus to
 * DjStreamingService, which registers it in onCreate. createFilter subscribes to exactly the two
 * event names the switch handles, so a new case needs a matching filter action.
 */
package com.ixtefen.android.talktalk.service;

import android.content.Context;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventFilter;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.plugin.net.event.channel.ChannelInfoParsers;
import com.ixtefen.android.talktalk.plugin.jobs.misc.JoinChannelRequest;
import com.ixtefen.android.talktalk.protocol.ChannelAllInfo;

class StreamingEventReceiver extends EventHandler {

    final DjStreamingService service;

    StreamingEventReceiver(DjStreamingService service) {
        this.service = service;
    }

    @Override
    protected void onEvent(Context context, Event event) {
        String eventName = event.getName();
        switch (eventName) {
            case "JoinChannelResultEvent":
                service.onChannelJoined(JoinChannelRequest.JoinChannelEvents.fromEvent(event));
                break;

            case "ReceiveChannelConfigEvent":
                // If parsing yields null, onChannelConfigReceived ignores it.
                ChannelAllInfo channelAllInfo = ChannelInfoParsers.ChannelInfoParser.parse(event);
                service.onChannelConfigReceived(channelAllInfo);
                break;

            // Any other event name falls through with no action.
            default:
                break;
        }
    }

    @Override
    protected EventFilter createFilter() {
        EventFilter filter = new EventFilter();
        filter.addAction("JoinChannelResultEvent");
        filter.addAction("ReceiveChannelConfigEvent");
        return filter;
    }

}
