/*
 * Routes five named bus events to the watch-streaming service. Each event is parsed by its
 * matching parser, and the result is handed to the service or to its AV engine. The switch in
 * onEvent handles exactly the names that createFilter registers. A name added to only one of the
 * two is either never subscribed or received and ignored.
 */
package com.ixtefen.android.talktalk.plugin.service;

import android.content.Context;

import com.logging.core.Logger;
import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventFilter;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.plugin.data.ChannelRoomState;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.jobs.misc.AllowUserRequest;
import com.ixtefen.android.talktalk.plugin.jobs.misc.JoinChannelRequest;
import com.ixtefen.android.talktalk.plugin.net.event.channel.ChannelInfoParsers;
import com.ixtefen.android.talktalk.plugin.jobs.response.parsers.ResponseParsers;
import com.ixtefen.android.talktalk.protocol.AllowUserS2CAction;
import com.ixtefen.android.talktalk.protocol.ChannelAllInfo;
import com.ixtefen.android.talktalk.protocol.VideoBroadcastState;

class WatchStreamingReceiver extends EventHandler {

	WatchStreamingReceiver(WatchStreamingService service) {
		this.service = service;
	}

	final WatchStreamingService service;

	@Override
	protected void onEvent(Context context, Event event) {
		// Names outside the five cases fall through without any action.
		switch (event.getName()) {
			// data singer info
			case "DataSingerInfoEvent":
				Participant singer = ChannelRoomState.SingerInfoEvents.getSingerInfo(event);
				// A missing singer leaves the previously stored currentParticipant unchanged and
				// only logs an error.
				if (singer != null) {
					service.currentParticipant = singer;
					Logger.debug(service.currentParticipant.toString());
				} else {
					Logger.error("DJInfo == null");
				}
				break;

			// channel info received
			case "ReceiveChannelConfigEvent":
				ChannelAllInfo channelInfo = ChannelInfoParsers.ChannelInfoParser.parse(event);
				// The parsed info is passed on without a null check here, so the service must cope
				// with a failed parse.
				service.onChannelConfig(channelInfo);
				break;

			// joined channel
			case "JoinChannelResultEvent":
				service.onChannelJoined(JoinChannelRequest.JoinChannelEvents.fromEvent(event));
				break;

			// permission changed
			case "EVENT_ALLOW_USER":
				AllowUserS2CAction action = AllowUserRequest.AllowUserHandler.AllowUserEvents.fromEvent(event);
				service.onUserPermissionChanged(action);
				break;

			// video broadcast response
			case "VideoBroadcastStateEvent":
				VideoBroadcastState broadcastState = ResponseParsers.VideoBroadcastStateParser.parse(event);
				// Broadcast state goes to the service's AV engine rather than to the service
				// itself.
				service.avEngine.onBroadcastState(broadcastState);
				break;
		}
	}

	@Override
	protected EventFilter createFilter() {
		EventFilter filter = new EventFilter();
		filter.add("DataSingerInfoEvent");
		filter.add("JoinChannelResultEvent");
		filter.add("ReceiveChannelConfigEvent");
		filter.add("VideoBroadcastStateEvent");
		filter.add("EVENT_ALLOW_USER");
		return filter;
	}
}
