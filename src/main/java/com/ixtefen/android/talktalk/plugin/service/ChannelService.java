/*
 * Keeps one live channel session for the talk plugin. It connects to the channel server, joins the
 * channel, caches the room's participants, and turns server data into UI events. Inbound server
 * events arrive through ChannelEventReceiver, which calls the on* methods. Those methods update
 * participantCache and post results on the shared event bus, doing heavier work on Bolts
 * background tasks. A CountDownLatch links the first connect, performed by ConnectChannelTask, to
 * the first server-connected event, and later connected events trigger a rejoin. The nested *Event
 * classes each pair a toEvent with a fromEvent that share one payload key.
 */
package com.ixtefen.android.talktalk.plugin.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseIntArray;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.plugin.R;
import com.ixtefen.android.talktalk.plugin.events.FollowStatusEvent;
import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;
import com.ixtefen.android.talktalk.plugin.network.ProtocolCodec;
import com.ixtefen.android.talktalk.plugin.data.BaseItem;
import com.ixtefen.android.talktalk.plugin.data.ChannelRoomState;
import com.ixtefen.android.talktalk.plugin.data.ChatMessage;
import com.ixtefen.android.talktalk.plugin.data.Endpoint;
import com.ixtefen.android.talktalk.plugin.data.GiftDispatcher;
import com.ixtefen.android.talktalk.plugin.data.GiftMessage;
import com.ixtefen.android.talktalk.plugin.data.GiftQueueItem;
import com.ixtefen.android.talktalk.plugin.data.MyProfile;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.data.VipRankEntry;
import com.ixtefen.android.talktalk.plugin.di.AppContext;
import com.ixtefen.android.talktalk.plugin.di.Constants;
import com.ixtefen.android.talktalk.plugin.di.FollowNotifyStore;
import com.ixtefen.android.talktalk.plugin.di.SessionStore;
import com.ixtefen.android.talktalk.plugin.di.Dummy;
import com.ixtefen.android.talktalk.plugin.di.VersionStore;
import com.ixtefen.android.talktalk.plugin.jobs.misc.JoinChannelRequest;
import com.ixtefen.android.talktalk.plugin.util.DeviceUtil;
import com.ixtefen.android.talktalk.plugin.util.EiconLookup;
import com.ixtefen.android.talktalk.plugin.util.EventBusHelper;
import com.ixtefen.android.talktalk.plugin.util.TextFormatUtil;
import com.ixtefen.android.talktalk.protocol.ChannelTextControlInfo;
import com.ixtefen.android.talktalk.protocol.ChannelWeeklyTopGuardians;
import com.ixtefen.android.talktalk.protocol.FollowNotify;
import com.ixtefen.android.talktalk.protocol.FollowStatus;
import com.ixtefen.android.talktalk.protocol.JoinChannel;
import com.ixtefen.android.talktalk.protocol.JoinChannelResult;
import com.ixtefen.android.talktalk.protocol.LeaveChannelResult;
import com.ixtefen.android.talktalk.protocol.MultiFormatChatItem;
import com.ixtefen.android.talktalk.protocol.MultiFormatChatList;
import com.ixtefen.android.talktalk.protocol.RecvPublicChat;
import com.ixtefen.android.talktalk.protocol.SendGiftResponse;
import com.ixtefen.android.talktalk.protocol.UpdateVIP;

import bolts.Task;

import com.logging.core.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class ChannelService extends Service {

    /**
     * Registered on the bus in onCreate and unregistered in onDestroy, so events reach this
     * service only while it exists.
     */
    private EventHandler eventReceiver = new ChannelEventReceiver(this);

    public EventBusHelper eventBus;
    protected ConnectionManager channelConnector;
    protected VersionStore versionProvider;
    protected FollowNotifyStore configProvider;
    protected Dummy userInfoProvider;
    protected SessionStore tokenProvider;
    public MyProfile userProfile;
    /**
     * Room state shared by every callback and task in this package; publishUsers relies on its
     * changed flag to skip redundant posts.
     */
    protected ChannelRoomState participantCache;
    private PhoneStateReceiver phoneStateReceiver;
    /**
     * Starts at 1 so that ConnectChannelTask blocks after connect() until the first
     * onServerConnected counts it down. Once it reaches 0, later connected events take the rejoin
     * path instead.
     */
    protected CountDownLatch connectedLatch = new CountDownLatch(1);

    private Handler mainHandler;

    public int channelId;
    /**
     * -1 means no sub-channel; joinChannel adds ChildId only when this is 0 or more.
     */
    public int subChannelId = -1;

    protected Endpoint channelEndpoint;
    /**
     * Decides, through dispatch, which gift messages are marked highlighted in GiftResultCallback.
     */
    protected GiftDispatcher giftTracker = new GiftDispatcher();

    // Lets the task classes of this package reach the private join logic
    static void runJoinChannel(ChannelService service) throws InterruptedException {
        service.joinChannel();
    }

    /**
     * Binder contract exposing follow info, counts, participants and top guardians; onBind in this
     * class returns null, so it is not handed out from here.
     */
    public static abstract class ChannelBinder extends Binder {
        public abstract Pair<FollowStatus, Integer> getFollowInfo();
        public abstract int getOnlineCount();
        public abstract int getUserCount();
        public abstract void refresh();
        public abstract Participant getParticipant(int uid);
        public abstract ChannelWeeklyTopGuardians getTopGuardians();
    }


    @Override
    public IBinder onBind(final Intent intent) {
       return null;
    }

    /**
     * Pulls every collaborator from the AppContext singleton, and creates a fresh
     * participantCache, before registering for events, so handlers never see null collaborators.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Logger.debug("streaming service created");
        configProvider = AppContext.getInstance().getFollowNotifyStore();
        eventBus = AppContext.getInstance().getEventBusHelper();
        channelConnector = AppContext.getInstance().getConnectionManager();
        userInfoProvider = AppContext.getInstance().getDummy();
        versionProvider = AppContext.getInstance().getVersionStore();
        participantCache = new ChannelRoomState();
        tokenProvider = AppContext.getInstance().getSessionStore();
        userProfile = AppContext.getInstance().getMyProfile();
        mainHandler = new Handler(Looper.getMainLooper());
        AppContext.getInstance().getEventBusHelper().registerListener(eventReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppContext.getInstance().getEventBusHelper().unregisterListener(eventReceiver);
        unregisterPhoneReceiver();
        // Drops any pending main-thread callbacks so none run after the service is gone.
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Decodes the protobuf bytes of chat.Message as a MultiFormatChatList and flattens it into one
     * string. Text items are appended; eicon items add no text but record the current length of
     * content as the insertion offset, paired with the resource id; any other format is appended
     * as {format}. Example: text "hi", an eicon that resolves to id R, then text "!" gives content
     * "hi!" with ids [(2, R)]. Throws IOException from the parser.
     */
    protected BaseItem buildChatMessage(String displayName,
                                        String alias, RecvPublicChat chat) throws IOException {
        byte[] data = chat.Message.toByteArray();
        MultiFormatChatList list = ProtocolCodec.parser.parseFrom(data, 0, data.length,
                MultiFormatChatList.class);
        String content = "";
        List<Pair<Integer, Integer>> ids = new ArrayList();
        for (MultiFormatChatItem item : list.ChatItems) {
            if (item.Format.equals("text")) {
                content += TextFormatUtil.toUtf8String(item.Content);
            } else if (item.Format.equals("eicon")) {
                int id = EiconLookup.getEiconResId(TextFormatUtil.toUtf8String(item.Content));
                // getEiconResId returns -1 for an unknown code, and such items are dropped,
                // leaving no text and no offset.
                if (id != -1) {
                    ids.add(new Pair<Integer, Integer>(content.length(), id));
                }
            } else {
                content += "{" + item.Format + "}";
            }
        }

        // The last argument is whether the sender is in the cache's joined set, which serves as
        // the message's VIP mark.
        return new ChatMessage(chat.UserId, displayName, alias, content, ids,
                participantCache.isJoined((int) chat.UserId));
    }

    /**
     * Acts only on notifications about the user whose id the cache holds as current; it updates
     * that user's follow status and follower count, then posts both as a pair for the UI.
     */
    protected void onFollowNotify(FollowNotify notify) {
        if (notify.FollowUserId == participantCache.getCurrentId()) {
            participantCache.setFollowStatus((int) notify.FollowUserId, notify.Status);
            participantCache.setRank((int) notify.FollowUserId, notify.FollowerNum);
            Event event = FollowStatusEvent.Events.toEvent(
                    new Pair<FollowStatus, Integer>(notify.Status, notify.FollowerNum));
            eventBus.postEvent(event);
        }
    }

    /**
     * Re-posts the plain list without animation and the joined list, the latter only when the
     * cache changed.
     */
    protected void refreshUserList() {
        sendUserList(false);
        publishUsers();
    }


    /**
     * The whole batch is accepted or rejected by its first element's channel and sub-channel, so a
     * list for another room is discarded without touching the cache. The locals shadow the fields
     * only for that comparison.
     */
    protected void onUserList(final ArrayList<Participant> list) {
        Logger.debug("receive user list in service %d", channelId);
        if (list == null || list.isEmpty()) {
            return;
        }
        int channelId = list.get(0).channelId;
        int subChannelId = list.get(0).subChannelId;
        if (channelId != this.channelId || subChannelId != this.subChannelId) {
            return;
        }
        participantCache.addParticipants(list);
        sendUserList(true);
        publishUsers();

    }

    /**
     * addParticipant returns false when the user is not accepted, and then nothing is published.
     * canChat is filled in only after a successful add.
     */
    protected void onUserUpdate(final Participant p) {
        if (participantCache.addParticipant(p.channelId, p.subChannelId, p)) {
            p.canChat = userInfoProvider.canUserChat(p.channelId, p.userId);
            publishUsers();

        }
    }

    /**
     * Leaves from a different channel or sub-channel are ignored, since the cache holds only the
     * current room.
     */
    protected void onUserLeave(final LeaveChannelResult p) {
        if ((int) p.ChannelId != channelId || (int) p.SubChannelId != subChannelId)
            return;
        Logger.debug("receive user leave event in service %d", channelId);
        participantCache.removeParticipant((int) p.ChannelId, (int) p.SubChannelId,
                (int) p.UserId);
        publishUsers();

    }

    protected void onVipUpdate(final UpdateVIP vip) {
        participantCache.setVipInfo(vip);
        publishUsers();
    }

    /**
     * Three paths. On the first connect the latch is counted down, which releases
     * ConnectChannelTask to join. On a reconnect with a known endpoint the join is rerun in the
     * background. With no endpoint the whole connect sequence restarts. The keepalive broadcast is
     * sent in every case.
     */
    protected void onServerConnected() {
        Logger.debug("xxx-streaming-service channel server connected %d", channelId);
        // The null check and count test make this branch run only once per latch; after that every
        // connect counts as a reconnect.
        if (connectedLatch != null && connectedLatch.getCount() > 0) {
            connectedLatch.countDown();
        } else if (channelEndpoint != null) {
            Logger.info("rejoin channel %d server %s", channelId, channelEndpoint.getServer());
            Task.callInBackground(new JoinChannelTask(this));
        } else {
            Logger.error("the channel information is not available, try to initialize again");
            initChannel();
        }
        sendBroadcast(new Intent("com.ixtefen.android.talktalk.intent.channel.keepalive"));
    }

    /**
     * Connecting runs in the background and needs checkEndpoint to succeed, which the version in
     * this class never does since it always throws. The phone-state receiver is registered once;
     * the null check stops repeat calls from registering it twice.
     */
    protected void initChannel() {
        Logger.info("initialize channel connection");
        Task.callInBackground(new ConnectChannelTask(this));
        if (phoneStateReceiver == null) {
            phoneStateReceiver = new PhoneStateReceiver();
            IntentFilter filter = new IntentFilter("android.intent.action.PHONE_STATE");
            registerReceiver(phoneStateReceiver, filter);
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
     * That is logged, and the field is cleared only when unregistering succeeds.
     */
    protected void unregisterPhoneReceiver() {
        if (phoneStateReceiver != null) {
            try {
                unregisterReceiver(phoneStateReceiver);
                phoneStateReceiver = null;
            } catch (IllegalArgumentException e) {
                Logger.exception(e);
            }
        }
    }

    protected void showNetworkError() {
        eventBus.postEvent(RoomTipEvent.toEvent(
                    getString(R.string.tt_network_unable_connect_to_room)));
    }

    /**
     * Blocking; callers run it on a background thread through runJoinChannel. The request always
     * carries token, channel id, app version code, client type and MAC address, while ChildId and
     * Nickname are added only when set.
     */
    private void joinChannel() throws InterruptedException {
        Logger.info("try to join Channel");
        int version = versionProvider.getLocalVersion().getVersionCode();
        JoinChannel.Builder joinBuilder = new JoinChannel.Builder();
        joinBuilder.Token(tokenProvider.getToken());
        joinBuilder.ChannelId(channelId);
        joinBuilder.Version(version);
        joinBuilder.ClientType(Constants.CLIENT_TYPE);
        if (subChannelId >= 0)
            joinBuilder.ChildId(subChannelId);
        if (!TextUtils.isEmpty(userProfile.getDisplayName())) {
            joinBuilder.Nickname(userProfile.getDisplayName());
        }
        joinBuilder.MacAddress(DeviceUtil.getMacAddress2());

        JoinChannel join = joinBuilder.build();

        JoinChannelRequest job = new JoinChannelRequest(join);

        JoinChannelResult result = null;
        // Two attempts at most. Example: both return null, each is followed by a 1 s sleep,
        // retries goes 2 to 1 to 0, the loop exits and onJoinFailed runs after about 2 s. The
        // first non-null result ends the loop at once.
        int retries = 2;
        while (result == null && retries > 0) {
            Logger.info("request %s", join.toString());
            result = job.execute();
            if (result == null) {
                Logger.error("unable to join channel due to timeout");
                // The sleep also follows the final failed attempt, before onJoinFailed is called.
                Thread.sleep(1000);
            }
            retries--;
        }
        if (result == null) {
            onJoinFailed();
        }
    }

    /**
     * Needs a name or an alias from the cache; a sender with neither is logged and the message is
     * dropped. Parsing runs in the background, and ChatResultCallback runs on the UI thread.
     */
    protected void onPublicChat(RecvPublicChat chat) {
        Logger.info("receive public chat message");
        String displayName = participantCache.getParticipantName((int) (chat.UserId));
        String alias = participantCache.getParticipantLabel((int) (chat.UserId));
        if (TextUtils.isEmpty(displayName) && TextUtils.isEmpty(alias)) {
            Logger.error("unable to find user info about the sender");
        } else {
            Task.callInBackground(new ParseChatTask(this, displayName, alias, chat))
                    .continueWith(new ChatResultCallback(this), Task.UI_THREAD_EXECUTOR);
        }
    }

    /**
     * Both the sender and the receiver must already be in the cache; otherwise the gift is logged
     * and dropped. Building the message runs in the background, and the result is handled on the
     * UI thread.
     */
    protected void onGiftResponse(SendGiftResponse response) {
        Participant sendUser = participantCache.getParticipant((int) response.FromUser);
        Participant toUser = participantCache.getParticipant((int) response.ToUser);
        if (sendUser == null) {
            Logger.error("sender id %d cannot be found", response.FromUser);
        } else if (toUser == null) {
            Logger.error("receiver id %d cannot be found", response.ToUser);
        } else {
            Logger.info("gift response " + response);
            Task.callInBackground(new SendGiftTask(this, response, sendUser, toUser))
                    .continueWith(new GiftResultCallback(this, response, sendUser, toUser),
                            Task.UI_THREAD_EXECUTOR);
        }
    }

    /**
     * Called first by ConnectChannelTask; this version always throws, so connecting goes on only
     * where a subclass overrides it.
     */
    protected void checkEndpoint() {
        throw new RuntimeException();
    }

    public void onJoinFailed() {

    }

    /**
     * Wraps a user-facing tip string under PARAM_TIP in a StreamingRoomTip event; fromEvent casts
     * it back.
     */
    public static class RoomTipEvent {
        private static final String PARAM_TIP = "PARAM_TIP";

        public static Event toEvent(String tip) {
            final Event event = new Event("StreamingRoomTip");
            event.put(PARAM_TIP, (Object) tip);
            return event;
        }

        public static String fromEvent(Event event) {
            return (String) event.get(PARAM_TIP);
        }
    }

    /**
     * The same pattern is used by each class below: toEvent stores one payload under "data", and
     * fromEvent casts it back, throwing ClassCastException if another type was stored under that
     * key.
     */
    public static class InputConfigEvent {
        private static final String PARAM_CONFIG = "data";

        public static Event toEvent(ChannelTextControlInfo config) {
            final Event event = new Event("UiReceiveInputConfigEvent");
            event.put(PARAM_CONFIG, config);
            return event;
        }

        public static ChannelTextControlInfo fromEvent(Event event) {
            return (ChannelTextControlInfo) event.get(PARAM_CONFIG);
        }
    }

    public static class ParsedChatEvent {
        private static final String PARAM_MSG = "data";

        public static Event toEvent(BaseItem chatMessage) {
            final Event event = new Event("ParsedChatMessageEvent");
            event.put(PARAM_MSG, chatMessage);
            return event;
        }

        public static BaseItem fromEvent(Event event) {
            return (BaseItem) event.get(PARAM_MSG);
        }
    }

    public static class SendGiftEvent {
        private static final String PARAM_MSG = "data";

        public static Event toEvent(GiftMessage chatMessage) {
            final Event event = new Event("SendGiftResponseEvent");
            event.put(PARAM_MSG, chatMessage);
            return event;
        }

        public static GiftMessage fromEvent(Event event) {
            return (GiftMessage) event.get(PARAM_MSG);
        }
    }

    public static class BannerEvent {
        private static final String PARAM_MSG = "data";

        public static Event toEvent(GiftQueueItem chatMessage) {
            final Event event = new Event("BannerNotifyEvent");
            event.put(PARAM_MSG, chatMessage);
            return event;
        }

        public static GiftQueueItem fromEvent(Event event) {
            return (GiftQueueItem) event.get(PARAM_MSG);
        }
    }


    public static class UserListEvent {
        private static final String PARAM_USER_LIST = "data";

        public static Event toEvent(Pair<List<Participant>,Boolean> userList) {
            final Event event = new Event("UiUserListEvent");
            event.put(PARAM_USER_LIST, userList);
            return event;
        }

        public static Pair<List<Participant>, Boolean> fromEvent(Event event) {
            return (Pair<List<Participant>, Boolean>) event.get(PARAM_USER_LIST);
        }
    }

    public static class VipEvent {
        private static final String PARAM_VIP_LIST = "data";

        public static Event toEvent(List<VipRankEntry> vipList) {
            final Event event = new Event("UiVipEvent");
            event.put(PARAM_VIP_LIST, vipList);
            return event;
        }

        public static List<VipRankEntry> fromEvent(Event event) {
            return (List<VipRankEntry>) event.get(PARAM_VIP_LIST);
        }
    }

    /**
     * Skips work when the cache reports no change, and clears the flag before taking the snapshot.
     * The joined entries are copied into a new list, so the background sort and publish never work
     * on the cache's own collection.
     */
    protected void publishUsers() {
        if (!participantCache.isChanged())
            return;
        participantCache.clearChanged();
        List<VipRankEntry> list = new ArrayList();
        list.addAll(participantCache.getJoined());

        Task.call(new SortAndPublishTask(this, list),Task.BACKGROUND_EXECUTOR);
    }

    /**
     * With a valid session main id, users in the joined set are left out of this list; otherwise
     * every cached participant is sent. Sorting and posting run on the background executor through
     * UserListTask, with animate passed through as its flag.
     */
    protected void sendUserList(boolean animate) {
        List<Participant> list = new ArrayList();
        if (DeviceUtil.isValidUserId(participantCache.getSessionMainId())) {
            for (Participant p : participantCache.getParticipants()) {
                if (!participantCache.isJoined(p.userId)) {
                    list.add(p);
                }
            }
        }else{
            list.addAll(participantCache.getParticipants());
        }

        Task.call(new UserListTask(this, list, animate), Task.BACKGROUND_EXECUTOR);
    }

    /**
     * Orders by the rank value that rankMap gives each userType, from high to low, then by
     * displayName. SparseIntArray.get returns 0 for a type it lacks.
     */
    protected class ParticipantComparator implements Comparator {

        private final SparseIntArray rankMap = new AvatarIndexMap(this);

        ParticipantComparator() {
        }

        @Override
        public int compare(Object o1, Object o2) {
            Participant p1 = (Participant) o1;
            Participant p2 = (Participant) o2;

            return compareParticipants(p1, p2);
        }

        /**
         * Example: p1 maps to 1 and p2 to 3, so 3 - 1 = 2 is positive and p2 sorts first. With
         * equal values, names compare ascending, so displayName must not be null.
         */
        public int compareParticipants(Participant p1, Participant p2) {
            // compare by user type first
            if (rankMap.get(p2.userType) != rankMap.get(p1.userType)) {
                return rankMap.get(p2.userType) - rankMap.get(p1.userType);
            } else {
                return p1.displayName.compareTo(p2.displayName);
            }
        }

    }



}
