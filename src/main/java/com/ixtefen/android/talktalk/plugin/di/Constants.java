package com.ixtefen.android.talktalk.plugin.di;

import java.util.Locale;

import okio.ByteString;

public class Constants {
    public static String authHost;


    public static String empty = "";

    public static Locale locale = new Locale("", "");

    public static final ByteString emptyBytes = ByteString.of(new byte[]{});

    public static final ByteString emptyBytesAlt = ByteString.of(new byte[]{});

    public static final ByteString twoBytes = ByteString.of(new byte[]{'T', 'W'});

    public static final ByteString defaultBytes = emptyBytes;

    public static String avatarUrlFormat = "http://static.example/talktalk/talktalk_android/img/%s/avatar_normal_icon_s.png";

    public static String inviteUrl = "http://invite.example/join/%1$d/%2$d";

    public static String inviteUrlFormat = "http://invite.example/join/%1$d/%2$d";

    public static int retryCount = 3;

    public static int maxItems = 4;

    /** The client type sent at login, hello and channel join: the value maxItems holds. */
    public static final int CLIENT_TYPE = 4;
    public static final int CLIENT_INFO = CLIENT_TYPE;

    public static String appId = "1";

    public static int port = 12118;

    public static int threadCount = 4;


    public static String guestUsername = "guest!@#$";

    public static String guestPassword = "guest!@#$";

    public static String htmlTag = "<html>";

    /**
     * The channel's TextMaxLen counts bytes of UTF-16 text; a chat line may hold this many bytes
     * per character.
     */
    public static final int TEXT_LENGTH_FACTOR = 2;


}
