/*
 * Backend stand-in (loopback test server, not part of the app): the channel server the app joins
 * after the lobby named it (ConnectionManager.sendAsync). It keeps who is in which sub-channel
 * and pushes the channel config, chat, gifts, rankings, the host's follow state, the singer's
 * video state, joins and leaves to the sub-channel's users; the join reply names the cast server
 * (CastServer) and the free flowers.
 */
package com.ixtefen.backend;

import com.ixtefen.android.talktalk.plugin.network.ProtocolCodec;
import com.ixtefen.android.talktalk.protocol.AllowUserC2SAction;
import com.ixtefen.android.talktalk.protocol.AllowUserS2CAction;
import com.ixtefen.android.talktalk.protocol.BroadcastRequest;
import com.ixtefen.android.talktalk.protocol.BroadcastResult;
import com.ixtefen.android.talktalk.protocol.ChannelAllInfo;
import com.ixtefen.android.talktalk.protocol.ChannelTextControlInfo;
import com.ixtefen.android.talktalk.protocol.ChannelUserInfo;
import com.ixtefen.android.talktalk.protocol.ChannelWeeklyTopGuardians;
import com.ixtefen.android.talktalk.protocol.CurrencyType;
import com.ixtefen.android.talktalk.protocol.FollowNotify;
import com.ixtefen.android.talktalk.protocol.FollowRequest;
import com.ixtefen.android.talktalk.protocol.FollowStatus;
import com.ixtefen.android.talktalk.protocol.FollowUserNotifyInfoResponse;
import com.ixtefen.android.talktalk.protocol.FollowUserNotifyRequest;
import com.ixtefen.android.talktalk.protocol.FollowUserNotifyResponse;
import com.ixtefen.android.talktalk.protocol.Guardian;
import com.ixtefen.android.talktalk.protocol.JoinChannel;
import com.ixtefen.android.talktalk.protocol.JoinChannelResult;
import com.ixtefen.android.talktalk.protocol.JoinMicQueue;
import com.ixtefen.android.talktalk.protocol.LeaveChannelResult;
import com.ixtefen.android.talktalk.protocol.MicQueueInfo;
import com.ixtefen.android.talktalk.protocol.PublicChat;
import com.ixtefen.android.talktalk.protocol.RecvPublicChat;
import com.ixtefen.android.talktalk.protocol.RequestVideoBroadcastPermission;
import com.ixtefen.android.talktalk.protocol.RequestVideoBroadcastPermissionResponse;
import com.ixtefen.android.talktalk.protocol.SendGift;
import com.ixtefen.android.talktalk.protocol.SendGiftResponse;
import com.ixtefen.android.talktalk.protocol.UpdateVIP;
import com.ixtefen.android.talktalk.protocol.VIPshipInfo;
import com.ixtefen.android.talktalk.protocol.VIPshipList;
import com.ixtefen.android.talktalk.protocol.VideoBroadcastInfo;
import com.ixtefen.android.talktalk.protocol.VideoBroadcastState;
import com.squareup.wire.Message;

import java.io.IOException;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import okio.ByteString;

/** The channel server: join, chat, gifts, follows and the host's live-show commands. */
class ChannelServer extends FrameServer<ChannelServer.Session> {

    // Pushes; the ids are the ones the app's channel handlers are registered under.
    static final int JOIN_RESULT = 3;
    static final int USER_LIST = 5;
    static final int USER_JOIN = 6;
    static final int USER_LEAVE = 7;
    static final int CHANNEL_CONFIG = 10;
    static final int PUBLIC_CHAT = 17;
    static final int BROADCAST_RESULT = 49;
    static final int MIC_QUEUE_JOIN = 64;
    static final int MIC_QUEUE = 65;
    static final int TOP_GUARDIANS = 70;
    static final int VIP_LIST = 71;
    static final int VIDEO_STATE = 161;
    static final int GIFT_SENT = 194;
    /** A user who gave silver in the channel is its receivers' VIP for this long from the first gift. */
    private static final long VIP_MS = 30L * 24 * 3600 * 1000;

    static final class Session extends FrameServer.Connection {
        BackendState.SubChannel subChannel;

        Session(Socket socket) throws IOException {
            super(socket);
        }
    }

    private final CastServer cast;

    ChannelServer(BackendState state, int port, CastServer cast) throws IOException {
        super("channel", state, port);
        this.cast = cast;
    }

    @Override
    Session open(Socket socket) throws IOException {
        return new Session(socket);
    }

    @Override
    void handle(Session session, ProtocolCodec.Frame frame) throws IOException {
        byte[] body = frame.body;
        if (frame.commandId == 1) {
            join(session, parse(body, JoinChannel.class));
            return;
        }
        if (frame.commandId == 3) {
            return; // keep-alive, no reply
        }
        if (session.subChannel == null) {
            LOG.fine("channel command " + frame.commandId + " before joining");
            return;
        }
        switch (frame.commandId) {
            case 4:
                broadcast(session, parse(body, BroadcastRequest.class));
                break;
            case 16:
                publicChat(session, parse(body, PublicChat.class));
                break;
            case 80:
                joinMicQueue(session);
                break;
            case 134:
                allowUser(session, parse(body, AllowUserC2SAction.class));
                break;
            case 160:
                broadcastPermission(session, parse(body, RequestVideoBroadcastPermission.class));
                break;
            case 193:
                sendGift(session, parse(body, SendGift.class));
                break;
            case 195:
                follow(session, parse(body, FollowRequest.class));
                break;
            case 196:
                notifyFollowers(session, parse(body, FollowUserNotifyRequest.class));
                break;
            default:
                LOG.fine("channel command " + frame.commandId + " without reply");
        }
    }

    @Override
    void closed(Session session) {
        leave(session);
    }

    // ---- join and leave ----

    /** The token from the lobby names the user; the sub-channel is ChildId or the first one. */
    private void join(Session session, JoinChannel request) {
        BackendState.User user = state.userOfChannelToken(request.Token);
        BackendState.Channel channel = request.ChannelId == null ? null : state.channel(request.ChannelId);
        if (user == null || channel == null) {
            LOG.info("join refused: token " + request.Token + ", channel " + request.ChannelId);
            return;
        }
        BackendState.SubChannel sub = request.ChildId == null ? null : state.subChannel(channel, request.ChildId);
        if (sub == null) {
            List<BackendState.SubChannel> subs = state.subChannels(channel);
            if (subs.isEmpty()) {
                return;
            }
            sub = subs.get(0);
        }
        leave(session);
        session.user = user;
        session.subChannel = sub;
        List<Session> others = state.enter(sub, session);

        session.send(JOIN_RESULT, new JoinChannelResult.Builder()
                .ChannelId(channel.id)
                .JoinSubChannelResult(new JoinChannelResult.JoinSubChannelResult.Builder().SubChannelId(sub.id).build())
                .IP(cast.ip()).Port(cast.port()).videoCastServIp(cast.ip()).videoCastServPort(cast.port())
                .UdpToken(state.issueUdpToken(session))
                .FlowersInSeconds(state.flowerSeconds(user))
                .FlowersInterval(state.flowerInterval())
                .build());
        session.send(CHANNEL_CONFIG, channelConfig());
        List<ChannelUserInfo> users = new ArrayList<>();
        for (Session member : state.members(sub)) {
            users.add(userInfo(member.user, channel));
        }
        session.send(USER_LIST, new UserListBody(users));
        List<Integer> queue = state.micQueue(sub);
        session.send(MIC_QUEUE, new MicQueueInfo(sub.id, queue));
        // the room's host (its singer, else its owner): whether the user follows them, and their followers
        int host = queue.isEmpty() ? channel.ownerId : queue.get(0);
        session.send(195, new FollowNotify(host, state.following(user.id).contains(host)
                ? FollowStatus.FS_FOLLOW : FollowStatus.FS_UNFOLLOW, state.followerCount(host)));
        if (state.video(sub) != null) {
            pushVideoState(Arrays.asList(session), sub);
        }
        pushRankings(Arrays.asList(session), channel);
        pushAll(others, USER_JOIN, userInfo(user, channel));
    }

    private void leave(Session session) {
        BackendState.SubChannel sub = session.subChannel;
        if (sub == null) {
            return;
        }
        session.subChannel = null;
        boolean queued = state.micQueue(sub).contains(session.user.id);
        boolean video = state.video(sub) != null;
        List<Session> left = state.leave(sub, session);
        if (left == null) {
            return;
        }
        pushAll(left, USER_LEAVE, new LeaveChannelResult(sub.channel.id, sub.id, session.user.id));
        if (queued) {
            pushAll(left, MIC_QUEUE, new MicQueueInfo(sub.id, state.micQueue(sub)));
        }
        if (video && state.video(sub) == null) {
            pushVideoState(left, sub);
        }
    }

    /** The sender goes last in the mic queue; everyone in the sub-channel is told (64). */
    private void joinMicQueue(Session session) {
        BackendState.SubChannel sub = session.subChannel;
        if (state.joinMicQueue(sub, session.user.id)) {
            pushAll(state.members(sub), MIC_QUEUE_JOIN, new JoinMicQueue(sub.id, Arrays.asList(session.user.id)));
        }
    }

    /**
     * Only the channel's owner may broadcast; nothing in the app asks for the mic in a mobile
     * room, so the approved owner is put in the mic queue, which makes them the singer, and the
     * sub-channel keeps the Tencent group and room named in the request. The approved owner also
     * gets the push-button info (198: when the room's followers were last told, the interval, the
     * follower count), which the app's "notify my followers" button waits for. When the owner
     * sings, the request's video info, marked as theirs, is the sub-channel's video state (161).
     */
    private void broadcastPermission(Session session, RequestVideoBroadcastPermission request) {
        BackendState.SubChannel sub = session.subChannel;
        boolean host = sub.channel.ownerId == session.user.id;
        session.send(160, new RequestVideoBroadcastPermissionResponse(host, sub.title));
        if (host) {
            if (request.Info != null) {
                state.setTencentRoom(sub, request.Info.TencentGroupId, request.Info.TencentRoomId);
            }
            joinMicQueue(session);
            if (request.Info != null && state.isSinger(sub, session.user.id)) {
                state.setVideo(sub, new VideoBroadcastInfo.Builder(request.Info).UserId(session.user.id).build());
                pushVideoState(state.members(sub), sub);
            }
            session.send(198, new FollowUserNotifyInfoResponse(state.notifiedAt(sub.channel),
                    BackendState.NOTIFY_INTERVAL, state.followerCount(session.user.id)));
        }
    }

    /**
     * The sub-channel's chat limits, which the app needs before it sends chat: only the length
     * limit is on, 200 bytes (100 characters).
     */
    private static ChannelAllInfo channelConfig() {
        ChannelTextControlInfo control = new ChannelTextControlInfo(
                ChannelTextControlInfo.ControlInfoOption.EnabledChatLimitLength.getValue(), 0, 0, 200);
        return new ChannelAllInfo(Arrays.asList(new ChannelAllInfo.ChildInfo(new ChannelAllInfo.ControlInfo(control))));
    }

    /** Every user has the plain user type 0 (the app reads the field always); the host is IsSinger. */
    private ChannelUserInfo userInfo(BackendState.User user, BackendState.Channel channel) {
        return new ChannelUserInfo.Builder()
                .UserId(user.id)
                .Name(user.name)
                .UserType(0)
                .NickName(user.nickName)
                .IsSinger(user.id == channel.ownerId)
                .build();
    }

    // ---- what goes to the whole sub-channel ----

    /** Every user of the sub-channel gets the line, the sender too: the app shows only what comes back. */
    private void publicChat(Session session, PublicChat chat) {
        RecvPublicChat push = new RecvPublicChat.Builder()
                .SubChannelId(session.subChannel.id)
                .UserId(session.user.id)
                .Message(chat.Message)
                .Font(chat.Font)
                .build();
        pushAll(state.members(session.subChannel), PUBLIC_CHAT, push);
    }

    private void broadcast(Session session, BroadcastRequest request) {
        BackendState.SubChannel sub = session.subChannel;
        pushAll(state.members(sub), BROADCAST_RESULT,
                new BroadcastResult(sub.channel.id, sub.id, session.user.id, request.Command, request.Packet));
    }

    /**
     * Only the channel's owner may mute or unmute; the user named is told, and the owner gets the
     * same as the answer its request waits for (AllowUserRequest).
     */
    private void allowUser(Session session, AllowUserC2SAction action) {
        if (session.subChannel.channel.ownerId != session.user.id) {
            return;
        }
        AllowUserS2CAction push = new AllowUserS2CAction(action.UserId, action.CanVoice);
        if (action.UserId == null || action.UserId != session.user.id) {
            session.send(136, push);
        }
        Session target = state.member(session.subChannel, action.UserId);
        if (target != null) {
            target.send(136, push);
        }
    }

    /**
     * A gift to a user in the same sub-channel, paid from the sender's balance in the currency
     * asked for (flowers are free). The result goes to the whole sub-channel; a refused gift is
     * told to the sender only, with the reason in ErrorCode.
     */
    private void sendGift(Session session, SendGift gift) {
        BackendState.SubChannel sub = session.subChannel;
        BackendState.User from = session.user;
        CurrencyType currency = gift.Currency == null ? CurrencyType.CURRENCY_SILVER : gift.Currency;
        int giftId = gift.NewGiftId != null ? gift.NewGiftId : gift.GiftId.getValue();
        SendGiftResponse.Builder result = new SendGiftResponse.Builder()
                .GiftId(gift.GiftId)
                .NewGiftId(gift.NewGiftId)
                .Quantity(gift.Quantity)
                .FromUser(from.id)
                .ToUser(gift.ToUserId)
                .ChannelId(sub.channel.id)
                .SubChannelId(sub.id)
                .currency(currency);

        Session to = state.member(sub, gift.ToUserId);
        SendGiftResponse.SendGiftErrorType error = null;
        synchronized (state) {
            Integer price = currency == CurrencyType.CURRENCY_FLOWERS ? Integer.valueOf(0) : state.giftPrice(giftId);
            long cost = price == null ? 0 : (long) price * gift.Quantity;
            if (to == null) {
                error = SendGiftResponse.SendGiftErrorType.ReceiverNotInChannel;
            } else if (price == null) {
                error = SendGiftResponse.SendGiftErrorType.GiftServerUnknownError;
            } else if (currency == CurrencyType.CURRENCY_SHELLS && from.shells < cost) {
                error = SendGiftResponse.SendGiftErrorType.NotEnoughShells;
            } else if (currency == CurrencyType.CURRENCY_SILVER && from.silver < cost) {
                error = SendGiftResponse.SendGiftErrorType.NotEnoughSilverCoins;
            } else {
                if (currency == CurrencyType.CURRENCY_SHELLS) {
                    from.shells -= (int) cost;
                } else if (currency == CurrencyType.CURRENCY_SILVER) {
                    from.silver -= cost;
                    state.giftTaken(sub.channel, from.id, to.user.id, cost);
                } else if (currency == CurrencyType.CURRENCY_FLOWERS) {
                    state.flowersSent(from);
                }
                result.AccumulatedQuantity(state.received(to.user, giftId, gift.Quantity));
            }
        }
        if (error != null) {
            session.send(GIFT_SENT, result.ErrorCode(error.getValue()).build());
        } else {
            pushAll(state.members(sub), GIFT_SENT, result.ErrorCode(0).build());
            pushRankings(state.members(sub), sub.channel);
        }
    }

    /**
     * The weekly top guardians (70: the silver each user gave in the channel this week, most
     * first) and the VIP list (71: each giver is a VIP of each receiver for a while from the first
     * gift on, the silver given being the intimacy); a guardian is marked VIP while a VIP of the
     * channel's owner.
     */
    private void pushRankings(List<Session> sessions, BackendState.Channel channel) {
        Map<Integer, Map<Integer, long[]>> fans = new LinkedHashMap<>();
        for (BackendState.Gift gift : state.gifts(channel)) {
            if (!fans.containsKey(gift.fromId)) {
                fans.put(gift.fromId, new LinkedHashMap<Integer, long[]>());
            }
            long[] given = fans.get(gift.fromId).get(gift.toId);
            if (given == null) {
                fans.get(gift.fromId).put(gift.toId, given = new long[] {0, gift.time});
            }
            given[0] += gift.silver;
        }
        List<VIPshipList> vips = new ArrayList<>();
        for (Map.Entry<Integer, Map<Integer, long[]>> fan : fans.entrySet()) {
            List<VIPshipInfo> of = new ArrayList<>();
            for (Map.Entry<Integer, long[]> given : fan.getValue().entrySet()) {
                long since = given.getValue()[1];
                of.add(new VIPshipInfo(given.getKey(), (int) given.getValue()[0], utc(since), utc(since + VIP_MS)));
            }
            vips.add(new VIPshipList(fan.getKey(), of));
        }
        List<Guardian> guardians = new ArrayList<>();
        for (Map.Entry<Integer, Long> giver : state.weeklyGivers(channel)) {
            BackendState.User user = state.user(giver.getKey());
            long[] toOwner = fans.get(user.id).get(channel.ownerId);
            guardians.add(new Guardian(user.id, ByteString.encodeUtf8(user.name), ByteString.encodeUtf8(user.nickName),
                    null, giver.getValue().intValue(), toOwner != null && toOwner[1] + VIP_MS > System.currentTimeMillis(), null));
        }
        pushAll(sessions, TOP_GUARDIANS, new ChannelWeeklyTopGuardians(guardians));
        pushAll(sessions, VIP_LIST, new UpdateVIP(vips));
    }

    /** A time as the app reads VIP times (TimeUtil.parseTimeMillis). */
    private static ByteString utc(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return ByteString.encodeUtf8(format.format(new Date(millis)));
    }

    private void follow(Session session, FollowRequest request) {
        boolean follow = request.Status != FollowStatus.FS_UNFOLLOW;
        int followers = state.follow(session.user, request.FollowUserId, follow);
        session.send(195, new FollowNotify(request.FollowUserId,
                follow ? FollowStatus.FS_FOLLOW : FollowStatus.FS_UNFOLLOW, followers));
    }

    /**
     * The host may tell their followers they are on (Res 0), once in the interval; anyone else,
     * or the host again too soon, is refused (Res 1).
     */
    private void notifyFollowers(Session session, FollowUserNotifyRequest request) {
        boolean host = session.subChannel.channel.ownerId == session.user.id
                && request.UserId != null && request.UserId == session.user.id;
        session.send(197, new FollowUserNotifyResponse(host && state.notifyFollowers(session.subChannel.channel) ? 0 : 1));
    }

    /** The sub-channel's video broadcasters: the singer's video info, or none. */
    private void pushVideoState(List<Session> sessions, BackendState.SubChannel sub) {
        VideoBroadcastInfo video = state.video(sub);
        pushAll(sessions, VIDEO_STATE, new VideoBroadcastState(
                video == null ? Collections.<VideoBroadcastInfo>emptyList() : Arrays.asList(video)));
    }

    private static void pushAll(List<Session> sessions, int commandId, Message body) {
        for (Session member : sessions) {
            member.send(commandId, body);
        }
    }
}
