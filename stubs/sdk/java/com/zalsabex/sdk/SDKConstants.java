// Stand-in for the ZalsaBex sign-in SDK's SDKConstants (com.zalsabex.sdk.SDKConstants): the
// SDK's environment, debug switch, service addresses and plugin request codes. The SDK works
// offline here, so the addresses are never called.
package com.zalsabex.sdk;

public final class SDKConstants {
    private static final String SERVICE_URL = "http://localhost/zalsabex/";
    private static GGEnvironment environment = GGEnvironment.PRODUCTION;

    public enum GGEnvironment {
        TEST,
        PRODUCTION
    }

    public static final class PLUGIN_REQUEST_CODES {
        public static final int GAS_SHARE_PHOTO = 0xB001;
        public static final int GAS_SHARE_TEXT = 0xB002;
        public static final int GAS_SHARE_URL = 0xB003;
        public static final int ZALSABEX_SHARE_PHOTO = 0xB004;
        public static final int ZALSABEX_SHARE_TEXT = 0xB005;
        public static final int ZALSABEX_SHARE_URL = 0xB006;
        public static final int GET_USER_INFO = 0xB007;
        public static final int LOAD_FRIEND_GROUPS_LIST = 0xB008;
        public static final int LOAD_INAPP_FRIEND_GROUPS_LIST = 0xB009;
        public static final int LOAD_GROUP_FRIEND_INFO = 0xB00A;
        public static final int BEEPOST_DELETE_TAGS_PLUGIN = 0xB00B;
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setSandboxMode(GGEnvironment env) {
        environment = env;
    }

    public static GGEnvironment getEnvironment() {
        return environment;
    }

    public static String getUserInfoUrl() {
        return SERVICE_URL + "user/info";
    }

    public static String getLoadFriendGroupUrl() {
        return SERVICE_URL + "friend/groups";
    }

    public static String getLoadInAppFriendGroupUrl() {
        return SERVICE_URL + "friend/groups/inapp";
    }

    public static String getLoadGroupFriendsInfoUrl() {
        return SERVICE_URL + "friend/group/info";
    }
}
