/*
 * Holds app-wide values in static fields: byte strings, URL format patterns, numeric settings and
 * guest strings.
 */
package com.ixtefen.android.talktalk.application;

import okio.ByteString;
import java.util.Locale;

public class AppConstants {

    /**
     * Fields without final can be written by any class, so their values can change at runtime.
     */
    public static String defaultTag = "";
    public static Locale emptyLocale = new Locale("", "");

    public static final ByteString emptyBytes = ByteString.of(new byte[]{});
    /**
     * Equal in content to emptyBytes but a separate object, whereas emptyBytesRef is the very same
     * instance.
     */
    public static final ByteString emptyBytesAlt = ByteString.of(new byte[]{});
    public static final ByteString sampleBytes = ByteString.of(new byte[]{84, 87});
    public static final ByteString emptyBytesRef = emptyBytes;

    public static String avatarUrlFormat = "http://cdn.chatapp.example/talktalk/talktalk_android/img/%s/avatar_normal_icon_s.png";

    /**
     * Both join patterns take two integer arguments in order, printed as decimals by %1$d and
     * %2$d.
     */
    public static String joinUrlFormat = "http://t.chatapp.example/join/%1$d/%2$d";
    public static String inviteUrlFormat = "http://t.chatapp.example/join/%1$d/%2$d";

    public static int maxRetries = 3;
    public static int batchSize = 4;
    public static String channelId = "1";
    public static int appId = 12130;
    public static int threadCount = 4;

    public static String guestName = "guest!@#$";
    public static String guestPassword = "guest!@#$";

    public static String htmlPrefix = "<html>";

}
