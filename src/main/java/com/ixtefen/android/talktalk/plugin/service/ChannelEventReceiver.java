/*
 * Routes channel events from the app's event bus into the owning ChannelService. The bus delivers
 * only the names that createFilter lists, and onEvent picks a branch by the event's name. Each
 * branch turns the event into a data object with a converter from the handlers or jobs packages,
 * then either calls a service callback or writes straight to the service's participantCache.
 * Filtered names that have no case, such as the singer info, channel config, video broadcast and
 * allow-user names, fall to the default branch and nothing is done with them.
 */
package com.ixtefen.android.talktalk.plugin.service;

import android.content.Context;

import com.logging.core.Logger;
import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventFilter;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.network.server.handlers.GiftSentResponse;
import com.ixtefen.android.talktalk.plugin.network.server.handlers.GuardianVipResponse;
import com.ixtefen.android.talktalk.plugin.network.server.handlers.MicQueueInfoResponse;
import com.ixtefen.android.talktalk.plugin.network.server.handlers.PublicChatResponse;
import com.ixtefen.android.talktalk.plugin.network.server.handlers.UserJoinResponse;
import com.ixtefen.android.talktalk.plugin.network.server.handlers.UserLeaveResponse;
import com.ixtefen.android.talktalk.plugin.network.server.handlers.UserListResponse;
import com.ixtefen.android.talktalk.plugin.jobs.misc.FollowSingerRequest;
import com.ixtefen.android.talktalk.plugin.jobs.misc.JoinMicQueueRequest2;
import com.ixtefen.android.talktalk.protocol.ChannelWeeklyTopGuardians;
import com.ixtefen.android.talktalk.protocol.FollowNotify;
import com.ixtefen.android.talktalk.protocol.JoinMicQueue;
import com.ixtefen.android.talktalk.protocol.LeaveChannelResult;
import com.ixtefen.android.talktalk.protocol.MicQueueInfo;
import com.ixtefen.android.talktalk.protocol.RecvPublicChat;
import com.ixtefen.android.talktalk.protocol.SendGiftResponse;
import com.ixtefen.android.talktalk.protocol.UpdateVIP;

import java.util.ArrayList;

/**
 * Holds no state of its own beyond the service it forwards to, so every effect of an event lands
 * in that service or its participantCache.
 */
class ChannelEventReceiver extends EventHandler {

    final ChannelService service;

    ChannelEventReceiver(ChannelService service) {
        this.service = service;
    }

    /**
     * Dispatch is by exact string match on the event name, so each case label must match a name
     * added in createFilter, or that branch is never reached.
     */
    @Override
    protected void onEvent(final Context context, final Event event) {
        switch (event.getName()) {
            case "ChannelServerConnectedEvent": {
                service.onServerConnected();
                break;
            }

            case "ChannelUserListEvent": {
                ArrayList<Participant> list = UserListResponse.EventConverter.fromEvent(event);
                service.onUserList(list);
                break;
            }

            case "OtherUserJoinChannelEvent": {
                Participant p = UserJoinResponse.EventConverter.fromEvent(event);
                service.onUserUpdate(p);
                break;
            }
            // Mic queue updates go straight into the cache without a call to publishUsers, so no
            // user-list event is posted for them here.
            case "MicQueueInfoIncomingEvent": {
                MicQueueInfo micQueueInfo = MicQueueInfoResponse.EventConverter.fromEvent(event);
                Logger.debug("MicQueueInfo %s",micQueueInfo);
                service.participantCache.updateMicQueue(micQueueInfo);
                break;
            }
            // The converter for this event sits in the join-mic-queue job class, not in the server
            // handlers package like the others.
            case "MicQueueJoinEvent": {
                JoinMicQueue joinMicQueue = JoinMicQueueRequest2.JoinMicQueueHandler.JoinMicQueueEvents
                    .fromEvent(event);
                Logger.debug("onMicQueueJoin %s", joinMicQueue);
                service.participantCache.joinMicQueue(joinMicQueue);
                break;
            }
            case "OtherUserLeaveChannelEvent": {
                LeaveChannelResult p = UserLeaveResponse.EventConverter.fromEvent(event);
                service.onUserLeave(p);
                break;
            }
            case "ChannelWeeklyTopGuardiansEvent": {
                ChannelWeeklyTopGuardians data = GuardianVipResponse
                        .TopGuardiansEventConverter.fromEvent(event);
                service.participantCache.setWeeklyTopGuardians(data);
                break;
            }
            case "DataReceiveVIPUpdateEvent": {
                UpdateVIP vip = GuardianVipResponse.VipUpdateEventConverter.fromEvent(event);
                service.onVipUpdate(vip);
                break;
            }
            case "ReceivePublicChatEvent": {
                RecvPublicChat chat = PublicChatResponse.EventConverter.fromEvent(event);
                service.onPublicChat(chat);
                break;
            }
            case "GiftSentEvent": {
                SendGiftResponse response = GiftSentResponse.EventConverter.fromEvent(event);
                service.onGiftResponse(response);
                break;
            }
            case "DataFollowSingerEvent": {
                FollowNotify notify = FollowSingerRequest.FollowSingerHandler.FollowSingerEvents
                    .fromEvent(event);
                service.onFollowNotify(notify);
                break;
            }
            // Disconnects are only logged; rejoining happens later, in
            // ChannelService.onServerConnected, when the next connected event arrives.
            case "ChannelServerDisconnectedEvent":
                Logger.debug("streaming-service channel server disconnected");
                break;
            // Covers filtered names that have no case above; those events are ignored.
            default:
                break;
        }
    }

    /**
     * Builds the subscription list that the bus checks before calling onEvent, so a name missing
     * here never reaches the switch even when a case for it exists.
     */
    @Override
    protected EventFilter createFilter() {
        final EventFilter eventFilter = new EventFilter();
        eventFilter.add("ChannelServerConnectedEvent");

        eventFilter.add("DataSingerInfoEvent");
        eventFilter.add("ChannelUserListEvent");
        eventFilter.add("OtherUserJoinChannelEvent");
        eventFilter.add("MicQueueInfoIncomingEvent");

        eventFilter.add("ChannelWeeklyTopGuardiansEvent");
        eventFilter.add("DataReceiveVIPUpdateEvent");
        eventFilter.add("ReceivePublicChatEvent");
        eventFilter.add("ReceiveChannelConfigEvent");
        eventFilter.add("GiftSentEvent");
        eventFilter.add("DataFollowSingerEvent");
        eventFilter.add("VideoBroadcastStateEvent");
        eventFilter.add("ChannelServerDisconnectedEvent");
        eventFilter.add("EVENT_ALLOW_USER");

        eventFilter.add("MicQueueJoinEvent");

        return eventFilter;
    }
}
