package com.ixtefen.android.talktalk.plugin.network;

import java.util.HashMap;
import java.util.Map;

/**
 * Names of command ids, used to log sends and to key the reply timeouts. Both logins (2 and the
 * Facebook login 8) share one name, because both are answered by 2. Ids that the lobby and the
 * channel server use for different commands carry both names.
 * The ids of the channel pushes below (user list 5, join 6, leave 7, channel config 10, received
 * chat 17, mic-queue info 65, weekly guardians 70, VIP 71, video state 161, gift result 194) are
 * not named by any request in the code; they are defined here and in {@link HandlerTables}.
 */
public final class CommandNames {

    private static final Map<Integer, String> NAMES = new HashMap<>();

    static {
        NAMES.put(1, "HELLO/JOIN_CHANNEL");
        NAMES.put(2, "LOGIN");
        NAMES.put(3, "KEEP_ALIVE/JOIN_CHANNEL_RESULT");
        NAMES.put(4, "BROADCAST");
        NAMES.put(5, "USER_LIST");
        NAMES.put(6, "USER_JOIN");
        NAMES.put(7, "USER_LEAVE");
        NAMES.put(8, "LOGIN");
        NAMES.put(9, "ZALSABEX_LOGIN");
        NAMES.put(16, "CHANNEL_LIST/PUBLIC_CHAT");
        NAMES.put(10, "CHANNEL_CONFIG");
        NAMES.put(17, "CHANNEL_INFO/RECV_PUBLIC_CHAT");
        NAMES.put(27, "CHANNEL_ENDPOINT");
        NAMES.put(30, "CREATE_MOBILE_ROOM");
        NAMES.put(31, "LIVE_CHANNELS");
        NAMES.put(32, "ERROR_INFO");
        NAMES.put(48, "CHANNEL_TOKEN");
        NAMES.put(49, "TOKEN/BROADCAST_RESULT");
        NAMES.put(64, "JOIN_MIC_QUEUE");
        NAMES.put(65, "MIC_QUEUE_INFO");
        NAMES.put(70, "WEEKLY_TOP_GUARDIANS");
        NAMES.put(71, "UPDATE_VIP");
        NAMES.put(80, "JOIN_MIC_QUEUE_REQUEST");
        NAMES.put(81, "SINGER_INFO");
        NAMES.put(85, "USER_CURRENCY");
        NAMES.put(86, "PURCHASE_SILVER");
        NAMES.put(87, "USER_FOLLOW_INFO");
        NAMES.put(94, "TOPUP");
        NAMES.put(112, "SYNC_MOBILE_USER_TOKEN");
        NAMES.put(129, "USER_INFO_LIST");
        NAMES.put(134, "ALLOW_USER_REQUEST");
        NAMES.put(136, "ALLOW_USER");
        NAMES.put(160, "VIDEO_BROADCAST_PERMISSION");
        NAMES.put(161, "VIDEO_BROADCAST_STATE");
        NAMES.put(193, "SEND_GIFT");
        NAMES.put(194, "SEND_GIFT_RESULT");
        NAMES.put(195, "FOLLOW");
        NAMES.put(196, "FOLLOW_USER_NOTIFY");
        NAMES.put(197, "FOLLOW_USER_NOTIFY_RESULT");
        NAMES.put(198, "FOLLOW_USER_NOTIFY_INFO");
        NAMES.put(235, "LOBBY_CONNECTED");
        NAMES.put(237, "CONNECTION_FAILED");
    }

    private CommandNames() {
    }

    public static String nameOf(int commandId) {
        String name = NAMES.get(commandId);
        return name != null ? name : "CMD_" + commandId;
    }

    public static String getName(int commandId) {
        return nameOf(commandId);
    }
}
