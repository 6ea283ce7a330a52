package com.ixtefen.android.talktalk.plugin.network;

import android.util.SparseArray;

import com.logging.core.Logger;

import com.ixtefen.android.talktalk.plugin.network.processor.ResponseHandler;

/**
 * The two handler tables: lobby and channel servers use the same ids for different commands
 * (1, 3, 16, 49), so each connection looks ids up in its own table. Handlers are listed by class
 * name and filed under their own commandId(); a class that is not in the build is left out with
 * a log line.
 */
final class HandlerTables {

    private static final String JOBS = "com.ixtefen.android.talktalk.plugin.jobs.";
    private static final String MISC = JOBS + "misc.";
    private static final String HANDLERS = "com.ixtefen.android.talktalk.plugin.handlers.";
    private static final String PUSH = "com.ixtefen.android.talktalk.plugin.network.server.handlers.";

    static final String[] LOBBY = {
            JOBS + "LobbyKeepAliveJob$KeepAliveProcessor",         // 1
            JOBS + "LoginJob2$LoginProcessor",                    // 2 (answers 2 and 8)
            JOBS + "LoginJob$LoginParser",                        // 9
            JOBS + "ChannelListJob$ChannelListParser",            // 16
            JOBS + "ChannelInfoJob$ChannelInfoParser",            // 17
            JOBS + "ChannelEndPointJob$ChannelEndPointParser",    // 27
            JOBS + "CreateRoomJob$CreateRoomParser",              // 30
            JOBS + "LiveChannelsJob$LiveChannelsParser",          // 31
            HANDLERS + "ErrorInfoHandler",                        // 32
            HANDLERS + "RequestTokenHandler",                     // 48
            JOBS + "TokenJob$TokenParser",                        // 49
            HANDLERS + "SingerInfoHandler",                       // 81
            JOBS + "UserCurrencyJob$UserCurrencyProcessor",       // 85
            HANDLERS + "PurchaseSilverHandler",                   // 86
            MISC + "FollowInfoRequest$FollowInfoHandler",         // 87
            JOBS + "TopupJob$TopupProcessor",                     // 94
            JOBS + "UserInfoListJob$UserInfoListProcessor",       // 129
            HANDLERS + "LobbyConnectedHandler",                   // 235, raised locally
            HANDLERS + "ConnectionFailedHandler",                 // 237, raised locally
    };

    static final String[] CHANNEL = {
            MISC + "JoinChannelRequest$JoinChannelHandler",                    // 3
            PUSH + "UserListResponse",                                         // 5
            PUSH + "UserJoinResponse",                                         // 6
            PUSH + "UserLeaveResponse",                                        // 7
            "com.ixtefen.android.talktalk.plugin.net.event.channel.ChannelInfoParsers", // 10
            PUSH + "PublicChatResponse",                                       // 17
            MISC + "BroadcastNotifyRequest$BroadcastHandler",                  // 49
            MISC + "JoinMicQueueRequest2$JoinMicQueueHandler",                 // 64
            PUSH + "MicQueueInfoResponse",                                     // 65
            PUSH + "GuardianVipResponse$TopGuardiansHandler",                  // 70
            PUSH + "GuardianVipResponse$VipUpdateHandler",                     // 71
            MISC + "AllowUserRequest$AllowUserHandler",                        // 136
            MISC + "VideoBroadcastPermissionJob$VideoBroadcastPermissionParser", // 160
            "com.ixtefen.android.talktalk.plugin.jobs.response.parsers.ResponseParsers", // 161
            PUSH + "GiftSentResponse",                                         // 194
            MISC + "FollowSingerRequest$FollowSingerHandler",                  // 195
            MISC + "FollowUserNotifyCall$FollowUserNotifyHandler",             // 197
            MISC + "FollowUserNotifyInfoRequest$FollowUserNotifyInfoHandler",  // 198
    };

    private HandlerTables() {
    }

    static SparseArray<ResponseHandler> build(String[] classNames) {
        SparseArray<ResponseHandler> table = new SparseArray<>();
        for (String name : classNames) {
            try {
                ResponseHandler handler = (ResponseHandler) Class.forName(name).newInstance();
                table.put(handler.commandId(), handler);
            } catch (Exception | LinkageError e) {
                Logger.warn("handler %s left out: %s", name, String.valueOf(e));
            }
        }
        return table;
    }
}
