/*
 * Backend stand-in (loopback test server, not part of the app): the state of the app's lobby,
 * channel and media cast servers, which cannot be had here. Everything lives in memory for the
 * life of the process. An account made by sign-up takes the password of its first login, since
 * the stand-in cannot read the RSA-encrypted one the registration carries.
 */
package com.ixtefen.backend;

import com.ixtefen.android.talktalk.protocol.VideoBroadcastInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Users and passwords, channels and their sub-channels with owners, who sits in which
 * sub-channel, balances, gifts, follows and notices. All methods lock the one instance; the
 * lobby, channel, cast and HTTP threads share it.
 */
public class BackendState {

    /** First and last id of mobile rooms; the app takes other ids for PC-show rooms. */
    public static final int FIRST_CHANNEL_ID = 1200000000;
    public static final int LAST_CHANNEL_ID = 1400000000;
    private static final int FIRST_PC_CHANNEL_ID = 1000000;
    /** Seconds between two notices of a room's followers (196). */
    static final int NOTIFY_INTERVAL = 600;
    private static final long WEEK_MS = 7L * 24 * 3600 * 1000;
    private static final int FIRST_USER_ID = 10001;

    /** The guest login of the app (plugin/di/Constants.guestUsername, guestPassword). */
    static final String GUEST_NAME = "guest!@#$";

    public static final class User {
        public final int id;
        public final String name;
        String password;
        public String nickName;
        public long gold;
        public long silver;
        public int shells;
        final Set<Integer> following = new LinkedHashSet<>();
        /** Gifts received, by gift id. */
        final Map<Integer, Integer> giftsReceived = new HashMap<>();
        /** When free flowers began to accrue: the first join or the last flowers sent. */
        long flowersSince;

        User(int id, String name, String password) {
            this.id = id;
            this.name = name;
            this.password = password;
            this.nickName = name;
        }
    }

    public static final class SubChannel {
        public final int id;
        public final Channel channel;
        public String title;
        /** Users in the sub-channel, in order of joining. */
        final Map<Integer, ChannelServer.Session> members = new LinkedHashMap<>();
        /** The mic queue; its head is the one singing. */
        final List<Integer> micQueue = new ArrayList<>();
        /** The Tencent group and room the owner broadcasts in (160), kept while the owner is live. */
        String tencentGroupId;
        String tencentRoomId;
        /** The singer's video (160), kept while the singer is there. */
        VideoBroadcastInfo video;

        SubChannel(int id, Channel channel, String title) {
            this.id = id;
            this.channel = channel;
            this.title = title;
        }
    }

    /** A gift paid in silver, taken in a channel. */
    static final class Gift {
        final int fromId;
        final int toId;
        final long silver;
        final long time = System.currentTimeMillis();

        Gift(int fromId, int toId, long silver) {
            this.fromId = fromId;
            this.toId = toId;
            this.silver = silver;
        }
    }

    public static final class Channel {
        public final int id;
        public final int ownerId;
        final Map<Integer, SubChannel> subChannels = new LinkedHashMap<>();
        final List<Gift> gifts = new ArrayList<>();
        /** When the owner last told the followers (196), in seconds; 0 for never. */
        int notifiedAt;

        Channel(int id, int ownerId) {
            this.id = id;
            this.ownerId = ownerId;
        }
    }

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, User> usersByName = new HashMap<>();
    private final Map<Integer, Channel> channels = new LinkedHashMap<>();
    /** Channel tokens handed out at login (48) and given back with JoinChannel. */
    private final Map<String, User> channelTokens = new HashMap<>();
    /** Tokens of type 5 (49), good for the media upload. */
    private final Map<String, User> fileTokens = new HashMap<>();
    /** Tokens of the join reply (3), good for the UDP login at the cast server. */
    private final Map<String, ChannelServer.Session> udpTokens = new HashMap<>();
    private final Map<Integer, Integer> prices = new HashMap<>();
    private int nextUserId = FIRST_USER_ID;
    private int nextChannelId = FIRST_CHANNEL_ID;
    private int nextPcChannelId = FIRST_PC_CHANNEL_ID;
    private int flowerInterval = 200;
    private int nextSubChannelId = 1;

    // ---- users ----

    /** Adds an account; the password is kept as the client sends it (its hash). */
    public synchronized User addUser(String name, String password) {
        User user = new User(nextUserId++, name, password);
        users.put(user.id, user);
        usersByName.put(name, user);
        return user;
    }

    public synchronized User user(int id) {
        return users.get(id);
    }

    public synchronized User userByName(String name) {
        return usersByName.get(name);
    }

    /** Every guest login gets an account of its own. */
    synchronized User addGuest() {
        User guest = addUser("guest" + nextUserId, null);
        usersByName.remove(guest.name);
        return guest;
    }

    synchronized String issueChannelToken(User user) {
        String token = UUID.randomUUID().toString();
        channelTokens.put(token, user);
        return token;
    }

    synchronized User userOfChannelToken(String token) {
        return token == null ? null : channelTokens.get(token);
    }

    synchronized String issueFileToken(User user) {
        String token = UUID.randomUUID().toString();
        fileTokens.put(token, user);
        return token;
    }

    synchronized User userOfFileToken(String token) {
        return token == null ? null : fileTokens.get(token);
    }

    // ---- sign-up ----

    /** Captcha codes by key, chosen when the key's image is first asked for. */
    private final Map<String, String> captchaCodes = new HashMap<>();
    /** Accounts made by sign-up that have not logged in yet. */
    private final Set<User> awaitingFirstLogin = new HashSet<>();
    private final Random random = new Random();

    /** The code of the key's captcha: four digits, chosen on the first call and kept. */
    public synchronized String captchaCode(String key) {
        String code = captchaCodes.get(key);
        if (code == null) {
            code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
            captchaCodes.put(key, code);
        }
        return code;
    }

    /**
     * Makes the account when the name is free and the key's captcha is answered; gives the code
     * the app's sign-up screen reads. Its password is taken at its first login.
     */
    synchronized String register(String name, String captchaKey, String captcha) {
        if (usersByName.containsKey(name)) {
            return "error_username_existed";
        }
        if (captchaKey == null || captcha == null) {
            return "error_require_captcha";
        }
        if (!captcha.equals(captchaCodes.get(captchaKey))) {
            return "error_captcha";
        }
        awaitingFirstLogin.add(addUser(name, null));
        return "ok";
    }

    /** Whether the password is the user's; an account made by sign-up takes its first login's. */
    synchronized boolean passwordMatches(User user, String password) {
        if (awaitingFirstLogin.remove(user)) {
            user.password = password;
        }
        return user.password != null && user.password.equals(password);
    }

    /** A number, as the app reads it (AudioDownloader.udpLogin); it names the channel session. */
    synchronized String issueUdpToken(ChannelServer.Session session) {
        String token = String.valueOf(UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE);
        udpTokens.put(token, session);
        return token;
    }

    synchronized ChannelServer.Session sessionOfUdpToken(String token) {
        return udpTokens.get(token);
    }

    // ---- balances ----

    public synchronized void setBalance(int userId, long gold, long silver, int shells) {
        User user = users.get(userId);
        user.gold = gold;
        user.silver = silver;
        user.shells = shells;
    }

    /** Price of one gift of the given id in its currency; ids without a price cannot be sent. */
    public synchronized void setGiftPrice(int giftId, int price) {
        prices.put(giftId, price);
    }

    synchronized Integer giftPrice(int giftId) {
        return prices.get(giftId);
    }

    /** Seconds a free flower takes to accrue (the join reply's FlowersInterval). */
    public synchronized void setFlowerInterval(int seconds) {
        flowerInterval = seconds;
    }

    synchronized int flowerInterval() {
        return flowerInterval;
    }

    /** Seconds of flowers the user has accrued; they start to accrue at the first join. */
    synchronized int flowerSeconds(User user) {
        if (user.flowersSince == 0) {
            user.flowersSince = System.currentTimeMillis();
        }
        return (int) ((System.currentTimeMillis() - user.flowersSince) / 1000);
    }

    /** Flowers sent: the user's accrual starts again. */
    synchronized void flowersSent(User user) {
        user.flowersSince = System.currentTimeMillis();
    }

    synchronized void giftTaken(Channel channel, int fromId, int toId, long silver) {
        channel.gifts.add(new Gift(fromId, toId, silver));
    }

    /** The silver each user gave in the channel this week, most first. */
    synchronized List<Map.Entry<Integer, Long>> weeklyGivers(Channel channel) {
        Map<Integer, Long> given = new HashMap<>();
        for (Gift gift : channel.gifts) {
            if (gift.time > System.currentTimeMillis() - WEEK_MS) {
                given.put(gift.fromId, gift.silver + (given.containsKey(gift.fromId) ? given.get(gift.fromId) : 0));
            }
        }
        List<Map.Entry<Integer, Long>> givers = new ArrayList<>(given.entrySet());
        Collections.sort(givers, new Comparator<Map.Entry<Integer, Long>>() {
            @Override
            public int compare(Map.Entry<Integer, Long> a, Map.Entry<Integer, Long> b) {
                return Long.compare(b.getValue(), a.getValue());
            }
        });
        return givers;
    }

    synchronized List<Gift> gifts(Channel channel) {
        return new ArrayList<>(channel.gifts);
    }

    /** Counts a gift received; returns how many of that gift the user has received in all. */
    synchronized int received(User user, int giftId, int quantity) {
        Integer before = user.giftsReceived.get(giftId);
        int total = (before == null ? 0 : before) + quantity;
        user.giftsReceived.put(giftId, total);
        return total;
    }

    // ---- follows ----

    /** Follows or unfollows; returns the followers the followed user has now. */
    public synchronized int follow(User follower, int followedId, boolean follow) {
        if (follow) {
            follower.following.add(followedId);
        } else {
            follower.following.remove(followedId);
        }
        return followerCount(followedId);
    }

    synchronized int followerCount(int userId) {
        int n = 0;
        for (User user : users.values()) {
            if (user.following.contains(userId)) {
                n++;
            }
        }
        return n;
    }

    synchronized List<Integer> following(int userId) {
        User user = users.get(userId);
        return user == null ? new ArrayList<Integer>() : new ArrayList<>(user.following);
    }

    // ---- channels ----

    /** A new mobile room of the owner with one sub-channel of the same title. */
    public synchronized Channel addChannel(int ownerId, String title) {
        if (nextChannelId > LAST_CHANNEL_ID) {
            throw new IllegalStateException("no channel id left");
        }
        return addChannel(nextChannelId++, ownerId, title);
    }

    /** A new PC-show channel of the owner: its id lies below the mobile rooms' range. */
    public synchronized Channel addPcChannel(int ownerId, String title) {
        return addChannel(nextPcChannelId++, ownerId, title);
    }

    private Channel addChannel(int id, int ownerId, String title) {
        Channel channel = new Channel(id, ownerId);
        channels.put(channel.id, channel);
        SubChannel sub = new SubChannel(nextSubChannelId++, channel, title);
        channel.subChannels.put(sub.id, sub);
        return channel;
    }

    public synchronized Channel channel(int id) {
        return channels.get(id);
    }

    synchronized List<Channel> channels() {
        return new ArrayList<>(channels.values());
    }

    /** Users in all sub-channels of the channel. */
    synchronized int userCount(Channel channel) {
        int n = 0;
        for (SubChannel sub : channel.subChannels.values()) {
            n += sub.members.size();
        }
        return n;
    }

    synchronized List<SubChannel> subChannels(Channel channel) {
        return new ArrayList<>(channel.subChannels.values());
    }

    synchronized SubChannel subChannel(Channel channel, int subChannelId) {
        return channel.subChannels.get(subChannelId);
    }

    synchronized List<Channel> channelsOwnedBy(int userId) {
        List<Channel> owned = new ArrayList<>();
        for (Channel channel : channels.values()) {
            if (channel.ownerId == userId) {
                owned.add(channel);
            }
        }
        return owned;
    }

    /** A sub-channel is live while its channel's owner sings there (heads the mic queue). */
    synchronized boolean isLive(SubChannel sub) {
        return isSinger(sub, sub.channel.ownerId);
    }

    /** The user heads the sub-channel's mic queue. */
    synchronized boolean isSinger(SubChannel sub, int userId) {
        return !sub.micQueue.isEmpty() && sub.micQueue.get(0) == userId;
    }

    /** The Tencent group and room the owner broadcasts in; the lobby names them while live. */
    synchronized void setTencentRoom(SubChannel sub, String groupId, String roomId) {
        sub.tencentGroupId = groupId;
        sub.tencentRoomId = roomId;
    }

    synchronized void setVideo(SubChannel sub, VideoBroadcastInfo video) {
        sub.video = video;
    }

    synchronized VideoBroadcastInfo video(SubChannel sub) {
        return sub.video;
    }

    /**
     * Records a notice of the channel's followers (196); refused (false) while the last one is
     * less than the interval ago.
     */
    synchronized boolean notifyFollowers(Channel channel) {
        int now = (int) (System.currentTimeMillis() / 1000);
        if (channel.notifiedAt != 0 && now - channel.notifiedAt < NOTIFY_INTERVAL) {
            return false;
        }
        channel.notifiedAt = now;
        return true;
    }

    synchronized int notifiedAt(Channel channel) {
        return channel.notifiedAt;
    }

    // ---- who is where ----

    /** Puts the session's user in the sub-channel; returns the sessions already there. */
    synchronized List<ChannelServer.Session> enter(SubChannel sub, ChannelServer.Session session) {
        List<ChannelServer.Session> others = new ArrayList<>(sub.members.values());
        others.remove(session);
        sub.members.put(session.user.id, session);
        return others;
    }

    /**
     * Takes the session out of its sub-channel and mic queue (and the video, when it is the
     * user's); returns the sessions left there, or null when the user sits there through a newer
     * session.
     */
    synchronized List<ChannelServer.Session> leave(SubChannel sub, ChannelServer.Session session) {
        if (sub.members.get(session.user.id) != session) {
            return null;
        }
        sub.members.remove(session.user.id);
        sub.micQueue.remove(Integer.valueOf(session.user.id));
        if (session.user.id == sub.channel.ownerId) {
            setTencentRoom(sub, null, null);
        }
        if (sub.video != null && sub.video.UserId == session.user.id) {
            sub.video = null;
        }
        return new ArrayList<>(sub.members.values());
    }

    /** Puts the user last in the mic queue (once); false when already queued. */
    synchronized boolean joinMicQueue(SubChannel sub, int userId) {
        if (sub.micQueue.contains(userId)) {
            return false;
        }
        sub.micQueue.add(userId);
        return true;
    }

    synchronized List<Integer> micQueue(SubChannel sub) {
        return new ArrayList<>(sub.micQueue);
    }

    /** The session of the user in the sub-channel, or null when the user is not there. */
    synchronized ChannelServer.Session member(SubChannel sub, Integer userId) {
        return sub.members.get(userId);
    }

    synchronized List<ChannelServer.Session> members(SubChannel sub) {
        return new ArrayList<>(sub.members.values());
    }
}
