/*
 * Lists the handlers of the lobby and channel connections and turns a list into a lookup table
 * keyed by each handler's commandId(). lobby() and channel() create new handler objects on each
 * call. ConnectionManager's Link builds its table once, on first lookup, so each link keeps one
 * set of handler instances for the life of the manager. Ids 235 and 237 in the lobby list are
 * dispatched by the manager itself.
 */
package com.ixtefen.android.talktalk.plugin.network;

import android.util.SparseArray;

import com.ixtefen.android.talktalk.plugin.handlers.ConnectionFailedHandler;
import com.ixtefen.android.talktalk.plugin.handlers.ErrorInfoHandler;
import com.ixtefen.android.talktalk.plugin.handlers.LobbyConnectedHandler;
import com.ixtefen.android.talktalk.plugin.handlers.PurchaseSilverHandler;
import com.ixtefen.android.talktalk.plugin.handlers.RequestTokenHandler;
import com.ixtefen.android.talktalk.plugin.handlers.SingerInfoHandler;
import com.ixtefen.android.talktalk.plugin.jobs.ChannelEndPointJob;
import com.ixtefen.android.talktalk.plugin.jobs.ChannelInfoJob;
import com.ixtefen.android.talktalk.plugin.jobs.ChannelListJob;
import com.ixtefen.android.talktalk.plugin.jobs.CreateRoomJob;
import com.ixtefen.android.talktalk.plugin.jobs.LiveChannelsJob;
import com.ixtefen.android.talktalk.plugin.jobs.LobbyKeepAliveJob;
import com.ixtefen.android.talktalk.plugin.jobs.LoginJob;
import com.ixtefen.android.talktalk.plugin.jobs.LoginJob2;
import com.ixtefen.android.talktalk.plugin.jobs.TokenJob;
import com.ixtefen.android.talktalk.plugin.jobs.TopupJob;
import com.ixtefen.android.talktalk.plugin.jobs.UserCurrencyJob;
import com.ixtefen.android.talktalk.plugin.jobs.UserInfoListJob;
import com.ixtefen.android.talktalk.plugin.jobs.misc.AllowUserRequest;
import com.ixtefen.android.talktalk.plugin.jobs.misc.BroadcastNotifyRequest;
import com.ixtefen.android.talktalk.plugin.jobs.misc.FollowInfoRequest;
import com.ixtefen.android.talktalk.plugin.jobs.misc.FollowSingerRequest;
import com.ixtefen.android.talktalk.plugin.jobs.misc.FollowUserNotifyCall;
import com.ixtefen.android.talktalk.plugin.jobs.misc.FollowUserNotifyInfoRequest;
import com.ixtefen.android.talktalk.plugin.jobs.misc.JoinChannelRequest;
import com.ixtefen.android.talktalk.plugin.jobs.misc.JoinMicQueueRequest2;
import com.ixtefen.android.talktalk.plugin.jobs.misc.VideoBroadcastPermissionJob;
import com.ixtefen.android.talktalk.plugin.jobs.response.parsers.ResponseParsers;
import com.ixtefen.android.talktalk.plugin.net.event.channel.ChannelInfoParsers;
import com.ixtefen.android.talktalk.plugin.network.server.handlers.GiftSentResponse;
import com.ixtefen.android.talktalk.plugin.network.server.handlers.GuardianVipResponse;
import com.ixtefen.android.talktalk.plugin.network.server.handlers.MicQueueInfoResponse;
import com.ixtefen.android.talktalk.plugin.network.server.handlers.PublicChatResponse;
import com.ixtefen.android.talktalk.plugin.network.server.handlers.UserJoinResponse;
import com.ixtefen.android.talktalk.plugin.network.server.handlers.UserLeaveResponse;
import com.ixtefen.android.talktalk.plugin.network.server.handlers.UserListResponse;
import com.ixtefen.android.talktalk.plugin.network.processor.ResponseHandler;

/**
 * The two handler tables: lobby and channel servers use the same ids for different commands
 * (1, 3, 16, 49), so each connection looks ids up in its own table. Each handler is filed under
 * its own commandId().
 */
final class HandlerTables {

    /**
     * Only static members; never instantiated.
     */
    private HandlerTables() {
    }

    /**
     * Order matters only where two handlers report the same commandId(): build keeps the later
     * one. A request sent as 8 has no entry; its timeout finds a handler through handlerFor's name
     * search.
     */
    static ResponseHandler[] lobby() {
        return new ResponseHandler[] {
                new LobbyKeepAliveJob.KeepAliveProcessor(),        // 1
                new LoginJob2.LoginProcessor(),                    // 2 (answers 2 and 8)
                new LoginJob.LoginParser(),                        // 9
                new ChannelListJob.ChannelListParser(),            // 16
                new ChannelInfoJob.ChannelInfoParser(),            // 17
                new ChannelEndPointJob.ChannelEndPointParser(),    // 27
                new CreateRoomJob.CreateRoomParser(),              // 30
                new LiveChannelsJob.LiveChannelsParser(),          // 31
                new ErrorInfoHandler(),                            // 32
                new RequestTokenHandler(),                         // 48
                new TokenJob.TokenParser(),                        // 49
                new SingerInfoHandler(),                           // 81
                new UserCurrencyJob.UserCurrencyProcessor(),       // 85
                new PurchaseSilverHandler(),                       // 86
                new FollowInfoRequest.FollowInfoHandler(),         // 87
                new TopupJob.TopupProcessor(),                     // 94
                new UserInfoListJob.UserInfoListProcessor(),       // 129
                new LobbyConnectedHandler(),                       // 235, raised locally
                new ConnectionFailedHandler(),                     // 237, raised locally
        };
    }

    /**
     * Used only by the channel link, whose writes start no timeouts, so these handlers are reached
     * by frame id alone. Id 17 here is public chat, while 17 in the lobby table is channel info,
     * which is why the two tables stay apart.
     */
    static ResponseHandler[] channel() {
        return new ResponseHandler[] {
                new JoinChannelRequest.JoinChannelHandler(),                         // 3
                new UserListResponse(),                                              // 5
                new UserJoinResponse(),                                              // 6
                new UserLeaveResponse(),                                             // 7
                new ChannelInfoParsers(),                                            // 10
                new PublicChatResponse(),                                            // 17
                new BroadcastNotifyRequest.BroadcastHandler(),                       // 49
                new JoinMicQueueRequest2.JoinMicQueueHandler(),                      // 64
                new MicQueueInfoResponse(),                                          // 65
                new GuardianVipResponse.TopGuardiansHandler(),                       // 70
                new GuardianVipResponse.VipUpdateHandler(),                          // 71
                new AllowUserRequest.AllowUserHandler(),                             // 136
                new VideoBroadcastPermissionJob.VideoBroadcastPermissionParser(),    // 160
                new ResponseParsers(),                                               // 161
                new GiftSentResponse(),                                              // 194
                new FollowSingerRequest.FollowSingerHandler(),                       // 195
                new FollowUserNotifyCall.FollowUserNotifyHandler(),                  // 197
                new FollowUserNotifyInfoRequest.FollowUserNotifyInfoHandler(),       // 198
        };
    }

    /**
     * SparseArray keyed by commandId(); put replaces, so the last handler with a given id wins. A
     * handler that overrides none of the id methods returns -1 and is filed under -1, where only a
     * frame of id -1 would reach it.
     */
    static SparseArray<ResponseHandler> build(ResponseHandler[] handlers) {
        SparseArray<ResponseHandler> table = new SparseArray<>();
        for (ResponseHandler handler : handlers) {
            // commandId() is read once, here; the key does not follow any later change in its
            // value.
            table.put(handler.commandId(), handler);
        }
        return table;
    }
}
