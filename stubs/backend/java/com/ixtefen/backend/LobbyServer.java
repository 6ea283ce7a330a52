/*
 * Backend stand-in (loopback test server, not part of the app): the lobby server the app logs in
 * to (ConnectionManager.send). Replies are built from the request and the state; the reply to a
 * command goes out under the same command id unless noted. A live mobile room's entries carry
 * the Tencent room its owner broadcasts in.
 */
package com.ixtefen.backend;

import com.ixtefen.android.talktalk.plugin.network.ProtocolCodec;
import com.ixtefen.android.talktalk.protocol.BuddyUserInfo;
import com.ixtefen.android.talktalk.protocol.ChannelEndPointInfo;
import com.ixtefen.android.talktalk.protocol.ChannelIdInfo;
import com.ixtefen.android.talktalk.protocol.ChannelIdInfoList;
import com.ixtefen.android.talktalk.protocol.ChannelSimpleInfo;
import com.ixtefen.android.talktalk.protocol.ChannelSimpleInfoList;
import com.ixtefen.android.talktalk.protocol.ChannelsReply;
import com.ixtefen.android.talktalk.protocol.ChannelsRequest;
import com.ixtefen.android.talktalk.protocol.CreateMobileRoom;
import com.ixtefen.android.talktalk.protocol.CreateMobileRoomReply;
import com.ixtefen.android.talktalk.protocol.ErrorInfo;
import com.ixtefen.android.talktalk.protocol.FBLoginInfo;
import com.ixtefen.android.talktalk.protocol.HelloInfoResult;
import com.ixtefen.android.talktalk.protocol.LoginInfo;
import com.ixtefen.android.talktalk.protocol.LoginUserInfo;
import com.ixtefen.android.talktalk.protocol.TencentInfo;
import com.ixtefen.android.talktalk.protocol.RequestChannelEndPoint;
import com.ixtefen.android.talktalk.protocol.RequestChannelInfo;
import com.ixtefen.android.talktalk.protocol.RequestChannelList;
import com.ixtefen.android.talktalk.protocol.RequestToken;
import com.ixtefen.android.talktalk.protocol.RequestTokenResult;
import com.ixtefen.android.talktalk.protocol.RequestUserInfoList;
import com.ixtefen.android.talktalk.protocol.RequestUserInfoListResult;
import com.ixtefen.android.talktalk.protocol.UserCurrencyReply;
import com.ixtefen.android.talktalk.protocol.UserCurrencyRequest;
import com.ixtefen.android.talktalk.protocol.UserFollowInfoReply;
import com.ixtefen.android.talktalk.protocol.UserFollowInfoRequest;
import com.ixtefen.android.talktalk.protocol.UserInfo;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The lobby: login, channel lists and endpoints, tokens, balances, follows, user infos. */
class LobbyServer extends FrameServer<FrameServer.Connection> {

    /** Token type the media upload asks for (TokenJob). */
    private static final int FILE_TOKEN_TYPE = 5;

    private final ChannelServer channelServer;

    LobbyServer(BackendState state, int port, ChannelServer channelServer) throws IOException {
        super("lobby", state, port);
        this.channelServer = channelServer;
    }

    @Override
    Connection open(Socket socket) throws IOException {
        return new Connection(socket);
    }

    @Override
    void handle(Connection session, ProtocolCodec.Frame frame) throws IOException {
        byte[] body = frame.body;
        switch (frame.commandId) {
            case 1:
                session.send(1, new HelloInfoResult());
                break;
            case 2:
                login(session, parse(body, LoginInfo.class));
                break;
            case 8:
                facebookLogin(session, parse(body, FBLoginInfo.class));
                break;
            case 16:
                channelList(session, parse(body, RequestChannelList.class));
                break;
            case 17:
                channelInfo(session, parse(body, RequestChannelInfo.class));
                break;
            case 27:
                endPoint(session, parse(body, RequestChannelEndPoint.class));
                break;
            case 30:
                createRoom(session, parse(body, CreateMobileRoom.class));
                break;
            case 31:
                liveChannels(session, parse(body, ChannelsRequest.class));
                break;
            case 49:
                token(session, parse(body, RequestToken.class));
                break;
            case 85:
                currency(session, parse(body, UserCurrencyRequest.class));
                break;
            case 87:
                followInfo(session, parse(body, UserFollowInfoRequest.class));
                break;
            case 129:
                userInfos(session, parse(body, RequestUserInfoList.class));
                break;
            default:
                // 112 (mobile push token) and others need no reply.
                LOG.fine("lobby command " + frame.commandId + " without reply");
        }
    }

    // ---- login ----

    private void login(Connection session, LoginInfo info) {
        BackendState.User user;
        if (BackendState.GUEST_NAME.equals(info.Name)) {
            user = state.addGuest();
        } else {
            user = state.userByName(info.Name);
            if (user == null) {
                refuse(session, ErrorInfo.ErrorCodeType.NoSuchUser);
                return;
            }
            if (!state.passwordMatches(user, info.Password)) {
                refuse(session, ErrorInfo.ErrorCodeType.PasswordNotMatch);
                return;
            }
        }
        loggedIn(session, user);
    }

    /** The lobby's refusal (32). */
    private static void refuse(Connection session, ErrorInfo.ErrorCodeType code) {
        session.send(32, new ErrorInfo(code));
    }

    /** A Facebook token names its account: the first login with a token makes one. */
    private void facebookLogin(Connection session, FBLoginInfo info) {
        String name = "fb:" + info.AccessToken;
        BackendState.User user = state.userByName(name);
        if (user == null) {
            user = state.addUser(name, null);
        }
        loggedIn(session, user);
    }

    /** Login reply (2), then the channel token (48) the app joins channels with. */
    private void loggedIn(Connection session, BackendState.User user) {
        session.user = user;
        LoginUserInfo reply = new LoginUserInfo.Builder()
                .MyInfo(userInfo(user))
                .IsMobileSinger(!state.channelsOwnedBy(user.id).isEmpty())
                // the Tencent sign-in the app's AV SDK start reads (the Tencent stand-ins take any)
                .Tencent(new TencentInfo("signature-" + user.id, 1, "1"))
                .build();
        session.send(2, reply);
        session.send(48, new RequestTokenResult(0, state.issueChannelToken(user)));
    }

    static UserInfo userInfo(BackendState.User user) {
        return new UserInfo(user.id, user.name, user.nickName, 0L);
    }

    // ---- channels ----

    /** Hot channels come most users first. */
    private void channelList(Connection session, RequestChannelList request) {
        int type = request.Type.getValue();
        List<BackendState.Channel> channels = state.channels();
        if (type == RequestChannelList.RequestChannelType.HotChannel.getValue()) {
            final Map<BackendState.Channel, Integer> users = new HashMap<>();
            for (BackendState.Channel channel : channels) {
                users.put(channel, state.userCount(channel));
            }
            Collections.sort(channels, new Comparator<BackendState.Channel>() {
                @Override
                public int compare(BackendState.Channel a, BackendState.Channel b) {
                    return users.get(b) - users.get(a);
                }
            });
        }
        List<ChannelIdInfo> ids = new ArrayList<>();
        for (BackendState.Channel channel : channels) {
            if (inList(session, type, channel)) {
                ids.add(new ChannelIdInfo(channel.id));
            }
        }
        session.send(16, new ChannelIdInfoList(type, ids));
    }

    /** My channels are the user's own, favourites those of followed owners, the rest all. */
    private boolean inList(Connection session, int type, BackendState.Channel channel) {
        if (type == RequestChannelList.RequestChannelType.MyChannel.getValue()) {
            return session.user != null && channel.ownerId == session.user.id;
        }
        if (type == RequestChannelList.RequestChannelType.MyFavorChannel.getValue()) {
            return session.user != null && state.following(session.user.id).contains(channel.ownerId);
        }
        return true;
    }

    private void channelInfo(Connection session, RequestChannelInfo request) {
        List<ChannelSimpleInfo> infos = new ArrayList<>();
        for (Integer id : request.ChannelId) {
            BackendState.Channel channel = state.channel(id);
            if (channel != null) {
                infos.add(new ChannelSimpleInfo(channel.id, channel.ownerId));
            }
        }
        session.send(17, new ChannelSimpleInfoList(infos));
    }

    /** The channel server's own loopback address, with the sub-channels when asked for. */
    private void endPoint(Connection session, RequestChannelEndPoint request) {
        BackendState.Channel channel = request.ChannelId == null ? null : state.channel(request.ChannelId);
        List<ChannelEndPointInfo.SubChannelInfo> subs = new ArrayList<>();
        if (channel != null && Boolean.TRUE.equals(request.NeedExtra)) {
            BackendState.User owner = state.user(channel.ownerId);
            for (BackendState.SubChannel sub : state.subChannels(channel)) {
                boolean live = state.isLive(sub);
                subs.add(new ChannelEndPointInfo.SubChannelInfo.Builder()
                        .SubChannelId(sub.id)
                        .title(sub.title)
                        .singer(channel.ownerId)
                        .SingerName(owner == null ? null : owner.nickName)
                        .CCU(state.members(sub).size())
                        .IsLive(live)
                        .TencentGroupId(live ? sub.tencentGroupId : null)
                        .TencentRoomId(live ? sub.tencentRoomId : null)
                        .build());
            }
        }
        int channelId = channel == null ? (request.ChannelId == null ? 0 : request.ChannelId) : channel.id;
        session.send(27, new ChannelEndPointInfo(channelId, channelServer.host(), channelServer.port(), subs));
    }

    private void createRoom(Connection session, CreateMobileRoom request) {
        if (session.user == null) {
            refuse(session, ErrorInfo.ErrorCodeType.NoSuchUser);
            return;
        }
        String title = request.Title != null ? request.Title : session.user.nickName;
        BackendState.Channel channel = state.addChannel(session.user.id, title);
        session.send(30, new CreateMobileRoomReply(channel.id));
    }

    /** One entry per sub-channel, live ones first, paged by Cursor and PageSize. */
    private void liveChannels(Connection session, ChannelsRequest request) {
        List<ChannelsReply.ChannelInfo> live = new ArrayList<>();
        List<ChannelsReply.ChannelInfo> idle = new ArrayList<>();
        for (BackendState.Channel channel : state.channels()) {
            for (BackendState.SubChannel sub : state.subChannels(channel)) {
                ChannelsReply.ChannelInfo info = channelInfo(channel, sub);
                (info.IsLive ? live : idle).add(info);
            }
        }
        live.addAll(idle);
        int from = Math.max(0, Math.min(request.Cursor, live.size()));
        int to = request.PageSize > 0 ? Math.min(live.size(), from + request.PageSize) : live.size();
        session.send(31, new ChannelsReply(new ArrayList<>(live.subList(from, to))));
    }

    ChannelsReply.ChannelInfo channelInfo(BackendState.Channel channel, BackendState.SubChannel sub) {
        BackendState.User owner = state.user(channel.ownerId);
        boolean live = state.isLive(sub);
        return new ChannelsReply.ChannelInfo.Builder()
                .ChannelId(channel.id)
                .SubChannelId(sub.id)
                .Title(sub.title)
                .SingerId(channel.ownerId)
                .SingerName(owner == null ? null : owner.nickName)
                .CCU(state.members(sub).size())
                .IsLive(live)
                .TcpIP(channelServer.host())
                .TcpPort(channelServer.port())
                .TencentGroupId(live ? sub.tencentGroupId : null)
                .TencentRoomId(live ? sub.tencentRoomId : null)
                .build();
    }

    // ---- tokens, balances, follows, users ----

    private void token(Connection session, RequestToken request) {
        if (session.user == null) {
            refuse(session, ErrorInfo.ErrorCodeType.NoSuchUser);
            return;
        }
        int type = request.Type == null ? 0 : request.Type;
        String token = type == FILE_TOKEN_TYPE ? state.issueFileToken(session.user) : state.issueChannelToken(session.user);
        session.send(49, new RequestTokenResult(type, token));
    }

    private void currency(Connection session, UserCurrencyRequest request) {
        BackendState.User user = state.user(request.UserId);
        if (user == null) {
            refuse(session, ErrorInfo.ErrorCodeType.NoSuchUser);
            return;
        }
        synchronized (state) {
            session.send(85, new UserCurrencyReply(user.id, user.gold, user.silver, user.shells));
        }
    }

    private void followInfo(Connection session, UserFollowInfoRequest request) {
        int userId = request.UserId != null ? request.UserId : session.user == null ? 0 : session.user.id;
        session.send(87, new UserFollowInfoReply(userId, state.following(userId)));
    }

    private void userInfos(Connection session, RequestUserInfoList request) {
        List<RequestUserInfoListResult.MyInfo> infos = new ArrayList<>();
        for (RequestUserInfoList.UserInfo asked : request.UserInfo) {
            BackendState.User user = asked.UserId == null ? null : state.user(asked.UserId);
            if (user != null) {
                infos.add(new RequestUserInfoListResult.MyInfo.Builder()
                        .UserId(user.id)
                        .UserInfo(new BuddyUserInfo(user.nickName, 0L, 0, 0))
                        .BasicInfo(new RequestUserInfoListResult.BasicUserInfo.Builder().UserName(user.name).build())
                        .build());
            }
        }
        session.send(129, new RequestUserInfoListResult(infos));
    }
}
