/*
 * Dispatches named bus events to a LiveShowPagerAdapter and its sub-panels. Each case converts the
 * event payload with a matching static converter, then hands the result to the presenter or one of
 * its fields. createFilter lists the same names that onEvent handles. Names with no case fall
 * through the switch with no effect. Only the singer info case sends a network request of its own.
 */
package com.ixtefen.android.talktalk.plugin;

import android.content.Context;
import android.util.Pair;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventFilter;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.plugin.data.BaseItem;
import com.ixtefen.android.talktalk.plugin.data.ChannelRoomState;
import com.ixtefen.android.talktalk.plugin.data.GiftMessage;
import com.ixtefen.android.talktalk.plugin.data.GiftQueueItem;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.data.VipRankEntry;
import com.ixtefen.android.talktalk.plugin.events.FollowStatusEvent;
import com.ixtefen.android.talktalk.plugin.network.events.gift.errors.ErrorMessages;
import com.ixtefen.android.talktalk.plugin.network.server.handlers.UserJoinResponse;
import com.ixtefen.android.talktalk.plugin.network.server.handlers.UserLeaveResponse;
import com.ixtefen.android.talktalk.plugin.network.server.handlers.GuardianVipResponse;
import com.ixtefen.android.talktalk.plugin.jobs.misc.AllowUserRequest;
import com.ixtefen.android.talktalk.plugin.jobs.misc.BroadcastNotifyRequest;
import com.ixtefen.android.talktalk.plugin.jobs.misc.FollowInfoRequest;
import com.ixtefen.android.talktalk.plugin.jobs.misc.FollowSingerRequest;
import com.ixtefen.android.talktalk.plugin.service.ChannelService;
import com.ixtefen.android.talktalk.plugin.service.WatchStreamingService;
import com.ixtefen.android.talktalk.protocol.AllowUserS2CAction;
import com.ixtefen.android.talktalk.protocol.BroadcastResult;
import com.ixtefen.android.talktalk.protocol.ChannelTextControlInfo;
import com.ixtefen.android.talktalk.protocol.ChannelWeeklyTopGuardians;
import com.ixtefen.android.talktalk.protocol.FollowNotify;
import com.ixtefen.android.talktalk.protocol.FollowStatus;
import com.ixtefen.android.talktalk.protocol.JoinChannelResult;
import com.ixtefen.android.talktalk.protocol.LeaveChannelResult;
import com.ixtefen.android.talktalk.protocol.UserFollowInfoReply;
import com.ixtefen.android.talktalk.protocol.UserFollowInfoRequest;

import java.util.List;

class ShowEventReceiver extends EventHandler {

    /**
     * The cases reach straight into the adapter's fields: mobileShowLayout, chatPanel, room,
     * djPanel and endStreamWatcher. Only djPanel and endStreamWatcher are null-checked, so the
     * others must be set before events arrive.
     */
    final LiveShowPagerAdapter presenter;

    ShowEventReceiver(LiveShowPagerAdapter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onEvent(Context context, Event event) {
        switch (event.getName()) {
            case "DataSingerInfoEvent": {
                // A null singer (the mic queue emptied) asks no follow info. The
                // follow info request below is answered later as "UserFollowInfoEvent", handled
                // further down.
                Participant singer = ChannelRoomState.SingerInfoEvents.getSingerInfo(event);
                // The layout receives the singer, null included, before the early break.
                presenter.mobileShowLayout.setSingerInfo(singer);
                if (singer == null) {
                    break;
                }
                UserFollowInfoRequest request =
                        new UserFollowInfoRequest.Builder()
                                .UserId(singer.userId)
                                .build();
                new FollowInfoRequest(request)
                        .sendRequest();
                break;
            }
            case "StreamingRoomTip": {
                presenter.onRoomInfo(ChannelService.RoomTipEvent.fromEvent(event));
                break;
            }
            case "UserFollowInfoEvent": {
                UserFollowInfoReply followInfo = FollowInfoRequest.FollowInfoHandler.FollowInfoEvents.fromEvent(event);
                presenter.updateFollowInfo(followInfo);
                break;
            }
            case "OtherUserJoinChannelEvent": {
                // A joining user goes to onParticipantSelected; leaving users reach onLeaveChannel
                // as the raw LeaveChannelResult.
                Participant user = UserJoinResponse.EventConverter.fromEvent(event);
                presenter.onParticipantSelected(user);
                break;
            }
            case "OtherUserLeaveChannelEvent": {
                LeaveChannelResult result = UserLeaveResponse.EventConverter.fromEvent(event);
                presenter.onLeaveChannel(result);
                break;
            }
            case "UiVipEvent": {
                // The same VIP list feeds both the chat panel and the adapter's user list.
                List<VipRankEntry> vips = ChannelService.VipEvent.fromEvent(event);
                presenter.chatPanel.setVipList(vips);
                presenter.updateUserList(vips);
                break;
            }
            case "UiUserListEvent": {
                // The raw Pair's first element is cast to List for the chat panel, so a non-List
                // value there throws ClassCastException. The whole pair goes to
                // updateParticipants.
                Pair userList = ChannelService.UserListEvent.fromEvent(event);
                presenter.chatPanel.setParticipants((List) userList.first);
                presenter.updateParticipants(userList);
                break;
            }
            case "ChannelWeeklyTopGuardiansEvent": {
                ChannelWeeklyTopGuardians guardians = GuardianVipResponse.TopGuardiansEventConverter.fromEvent(event);
                presenter.chatPanel.setRankings(guardians);
                break;
            }
            case "ParsedChatMessageEvent": {
                BaseItem baseItem = ChannelService.ParsedChatEvent.fromEvent(event);
                presenter.onMessageReceived(baseItem);
                break;
            }
            case "UiReceiveInputConfigEvent" : {
                ChannelTextControlInfo input = ChannelService.InputConfigEvent.fromEvent(event);
                presenter.mobileShowLayout.setControlInfo(input);
                break;
            }
            case "SendGiftResponseEvent": {
                GiftMessage msg = ChannelService.SendGiftEvent.fromEvent(event);
                presenter.updateSingerInfo(msg);
                break;
            }
            case "GiftSendErrorEvent": {
                // The value carried by the converted error is what switchPage receives.
                presenter.switchPage(ErrorMessages.fromEvent(event).getValue());
                break;
            }
            case "BannerNotifyEvent": {
                GiftQueueItem msg = ChannelService.BannerEvent.fromEvent(event);
                presenter.onGiftQueueItem(msg);
                break;
            }
            case "FollowSingerResponseEvent": {
                // The follow result always reaches the show layout, and reaches endStreamWatcher
                // only when one exists.
                Pair<FollowStatus, Integer> cut = FollowStatusEvent.Events.fromEvent(event);
                presenter.mobileShowLayout.onFollowResult(cut);
                if(presenter.endStreamWatcher != null) {
                    presenter.endStreamWatcher.bindFollowResult(cut);
                }
                break;
            }
            case "EVENT_NOTIFY_ALL_AUDIENCE": {
                BroadcastResult result = BroadcastNotifyRequest.BroadcastHandler.BroadcastEvents.fromEvent(event);
                presenter.handleBroadcast(result);
                break;
            }
            case "SendFlowerEvent": {
                presenter.mobileShowLayout.sendFlowers();
                break;
            }
            case "GiftSendButtonClickedEvent" : {
                presenter.mobileShowLayout.onGiftButtonClicked();
                break;
            }
            case "UiJoinChannelResultEvent": {
                JoinChannelResult joinResult = WatchStreamingService.UiJoinChannelResultEvent.fromJoinEvent(event);
                presenter.mobileShowLayout.onJoinChannel(joinResult);
                break;
            }
            case "EVENT_ALLOW_USER": {
                AllowUserS2CAction cmd = AllowUserRequest.AllowUserHandler.AllowUserEvents.fromEvent(event);
                // Acts only when the command targets this user. A null UserId is skipped, and
                // otherwise its intValue is compared with room.getUid(). For example, UserId 42
                // with uid 42 applies CanVoice to chat, while uid 7 ignores it.
                if (cmd.UserId != null && cmd.UserId.intValue() == presenter.room.getUid()) {
                    presenter.setChatEnabled(cmd.CanVoice);
                }
                break;
            }
            case "DataFollowSingerEvent": {
                //follow user
                if (presenter.djPanel != null) {
                    // The event is converted only when djPanel exists. Status and FollowerNum are
                    // paired in that order for updateFollowStatus.
                    FollowNotify notiry = FollowSingerRequest.FollowSingerHandler.FollowSingerEvents.fromEvent(event);
                    presenter.djPanel.updateFollowStatus(new Pair<>(notiry.Status, notiry.FollowerNum));
                }
                break;
            }
            case "FOLLOW_USER_FAIL": {
                //follow fail
                if (presenter.djPanel != null) {
                    // A failed follow is dropped silently when there is no djPanel.
                    presenter.djPanel.onFollowFailed();
                }
                break;
            }
        }
    }

    @Override
    protected EventFilter createFilter() {
        // One addAction per case in onEvent, 21 names in all; a new case needs its name added here
        // as well.
        EventFilter filter = new EventFilter();
        filter.addAction("DataSingerInfoEvent");
        filter.addAction("StreamingRoomTip");
        filter.addAction("UserFollowInfoEvent");
        filter.addAction("OtherUserJoinChannelEvent");
        filter.addAction("OtherUserLeaveChannelEvent");
        filter.addAction("UiVipEvent");
        filter.addAction("UiUserListEvent");
        filter.addAction("ChannelWeeklyTopGuardiansEvent");
        filter.addAction("ParsedChatMessageEvent");
        filter.addAction("UiReceiveInputConfigEvent");
        filter.addAction("SendGiftResponseEvent");
        filter.addAction("GiftSendErrorEvent");
        filter.addAction("BannerNotifyEvent");
        filter.addAction("FollowSingerResponseEvent");
        filter.addAction("SendFlowerEvent");
        filter.addAction("GiftSendButtonClickedEvent");
        filter.addAction("UiJoinChannelResultEvent");
        filter.addAction("EVENT_NOTIFY_ALL_AUDIENCE");
        filter.addAction("EVENT_ALLOW_USER");
        filter.addAction("DataFollowSingerEvent");
        filter.addAction("FOLLOW_USER_FAIL");
        return filter;
    }
}
