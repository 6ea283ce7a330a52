/*
 * Forwards two bus events to WatchStreamingActivity. A join result is converted to
 * JoinChannelResult for onJoinChannelResult, and a phone call flag goes to onPhoneCall. The filter
 * subscribes to exactly these two names. The activity registers this receiver in onCreate and
 * unregisters it in onDestroy.
 */
package com.ixtefen.android.talktalk.plugin;

import android.content.Context;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventFilter;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.plugin.service.PhoneStateReceiver;
import com.ixtefen.android.talktalk.plugin.service.WatchStreamingService;
import com.ixtefen.android.talktalk.protocol.JoinChannelResult;

class WatchEventReceiver extends EventHandler {
    final WatchStreamingActivity activity;

    WatchEventReceiver(WatchStreamingActivity watchStreamingActiivty) {
        this.activity = watchStreamingActiivty;
    }

    @Override
    protected void onEvent(Context context, Event event) {
        switch (event.getName()) {
            case "UiJoinChannelResultEvent": {
                JoinChannelResult result = WatchStreamingService.UiJoinChannelResultEvent.fromJoinEvent(event);
                activity.onJoinChannelResult(result);
                break;
            }
            case "PhoneCallEvent": {
                // The Boolean is auto-unboxed into onPhoneCall's boolean parameter, so a null flag
                // throws NullPointerException here.
                Boolean isCalling = PhoneStateReceiver.PhoneCallEvents.fromPhoneCallEvent(event);
                activity.onPhoneCall(isCalling);
                break;
            }
        }
    }

    @Override
    protected EventFilter createFilter() {
        EventFilter filter = new EventFilter();
        filter.addAction("UiJoinChannelResultEvent");
        filter.addAction("PhoneCallEvent");
        return filter;
    }
}
