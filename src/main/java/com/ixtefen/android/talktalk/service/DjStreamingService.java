/*
 * Bound Android service that runs a DJ's mobile video stream. It locates or creates the DJ's own
 * channel, resolves that channel's server endpoint, joins it and, after the join, asks for
 * broadcast permission. Room data arrives in the bind intent, LocalBinder lets a bound client
 * start and stop the stream, and StreamingEventReceiver feeds join results and channel config back
 * in. Helper classes in this package read and write the package-private fields. handleJoinResult
 * runs BroadcastPermissionTask in the background and hands its reply to PermissionResponseHandler
 * on the UI thread, which may auto-share to Facebook via FacebookShareCallback.
 */
package com.ixtefen.android.talktalk.service;

import bolts.Task;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.util.Pair;

import com.logging.core.Logger;
import com.ixtefen.android.eventbus.core.EventBinder;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.application.AppConstants;
import com.ixtefen.android.talktalk.application.AppPreferences;
import com.ixtefen.android.talktalk.application.TalkTalkApplication;
import com.ixtefen.android.talktalk.plugin.data.AutoShareInfo;
import com.ixtefen.android.talktalk.plugin.data.ChannelRoomState;
import com.ixtefen.android.talktalk.plugin.data.CurrentMobileStreamStats;
import com.ixtefen.android.talktalk.plugin.data.Endpoint;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.di.AppContext;
import com.ixtefen.android.talktalk.plugin.jobs.ChannelEndPointJob;
import com.ixtefen.android.talktalk.plugin.jobs.ChannelInfoJob;
import com.ixtefen.android.talktalk.plugin.jobs.ChannelListJob;
import com.ixtefen.android.talktalk.plugin.jobs.CreateRoomJob;
import com.ixtefen.android.talktalk.plugin.service.ChannelService;
import com.ixtefen.android.talktalk.protocol.ChannelAllInfo;
import com.ixtefen.android.talktalk.protocol.ChannelEndPointInfo;
import com.ixtefen.android.talktalk.protocol.ChannelIdInfo;
import com.ixtefen.android.talktalk.protocol.ChannelIdInfoList;
import com.ixtefen.android.talktalk.protocol.ChannelSimpleInfo;
import com.ixtefen.android.talktalk.protocol.ChannelSimpleInfoList;
import com.ixtefen.android.talktalk.protocol.ChannelTextControlInfo;
import com.ixtefen.android.talktalk.protocol.ChannelWeeklyTopGuardians;
import com.ixtefen.android.talktalk.protocol.CreateMobileRoom;
import com.ixtefen.android.talktalk.protocol.CreateMobileRoomReply;
import com.ixtefen.android.talktalk.protocol.FollowStatus;
import com.ixtefen.android.talktalk.protocol.JoinChannelResult;
import com.ixtefen.android.talktalk.protocol.RequestChannelEndPoint;
import com.ixtefen.android.talktalk.protocol.RequestChannelInfo;
import com.ixtefen.android.talktalk.protocol.RequestChannelList;
import com.ixtefen.android.talktalk.util.ChannelIdValidator;
import com.ixtefen.android.tencent.activity.AvStreamManager;
import com.ixtefen.events.bus.EventBinders;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DjStreamingService extends ChannelService {

    /**
     * Never assigned in this class; PermissionResponseHandler and FacebookShareCallback save the
     * share info into it per user id.
     */
    AppPreferences streamStore;
    /**
     * Read by BroadcastPermissionTask, which calls startBroadcast with the user id to obtain the
     * live URLs.
     */
    AvStreamManager avStreamManager;
    /**
     * roomId, roomTitle and roomIcon are copied from the bind intent in onBind and read by the
     * permission task and the share link.
     */
    String roomId;
    String roomTitle;
    String roomIcon;
    AutoShareInfo facebookShareInfo;
    /**
     * Sent as the first two values of the VideoCodec in the broadcast permission request.
     */
    int videoWidth = 480;
    int videoHeight = 640;
    /**
     * Set only by FacebookShareCallback after a share succeeds; once it is true, later approvals
     * in this service instance skip the automatic share.
     */
    boolean hasShared = false;
    private ChannelAllInfo channelAllInfo;
    /**
     * Holds stats handed in through the bind intent or carried over from the previous room state;
     * handleJoinResult moves them into the new ChannelRoomState and clears this field.
     */
    private CurrentMobileStreamStats streamStats;
    private EventBinder eventBus2;
    /**
     * Receives join results and channel config; it is registered in onCreate and unregistered in
     * onDestroy.
     */
    EventHandler eventListener = new StreamingEventReceiver(this);

    /**
     * The extras are read in onBind, not in onStartCommand, so they only take effect when this
     * intent is used to bind; stats are left out when null.
     */
    public static Intent createIntent(Context context, String roomId, String roomTitle, String roomIcon, CurrentMobileStreamStats stats) {
        Intent i = new Intent(context, DjStreamingService.class);
        i.putExtra("room_id", roomId);
        i.putExtra("room_title", roomTitle);
        i.putExtra("room_icon", roomIcon);
        if (stats != null) {
            i.putExtra("room_data", stats);
        }

        return i;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        TalkTalkApplication.getAppComponent().inject(this);

        eventBus2 = EventBinders.createBinder(this);
        eventBus2.bind();
        eventBus2.bind();
        AppContext.getInstance().getEventBusHelper().registerListener(eventListener);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is ignored here; START_STICKY asks the system to recreate the service after
        // it is killed.
        return START_STICKY;
    }

    /**
     * Finds the channel this user owns in three steps: list the user's channel ids, fetch their
     * simple info and pick the first whose OwnerId equals the user id, or else create a new room.
     * For example, ids 12 and 40, where channel 40 is owned by this uid, give channelId 40. Only a
     * positive id is stored in this.channelId and used to fetch the TCP endpoint; a failure at any
     * step is logged, not thrown.
     */
    @Override
    protected void checkEndpoint() {
        int version = versionProvider.getLocalVersion().getVersionCode();

        RequestChannelList request =
                new RequestChannelList.Builder()
                        .Type(RequestChannelList.RequestChannelType.MyChannel)
                        .ClientType(AppConstants.batchSize)
                        .Region(AppConstants.emptyBytesRef)
                        .Version(version)
                        .build();
        ChannelIdInfoList channelIdInfoList = (new ChannelListJob(request)).getChannelIdInfoList();

        List<Integer> channelIds = new ArrayList<>();
        if (channelIdInfoList != null && channelIdInfoList.Channels != null) {
            for (ChannelIdInfo i : channelIdInfoList.Channels) {
                // Ids rejected by ChannelIdValidator are dropped before the info lookup.
                if (ChannelIdValidator.isValidId(i.ChannelId)) {
                    channelIds.add(i.ChannelId);
                }
            }

        } else {
            Logger.error("failed to find the channelId info list");
        }

        // Sent even when the list lookup failed, in which case it carries an empty id list.
        RequestChannelInfo channelIdRequest = (new RequestChannelInfo.Builder())
                .ChannelId(channelIds)
                .ClientType(AppConstants.batchSize)
                .build();
        ChannelSimpleInfoList simpleInfoList = new ChannelInfoJob(channelIdRequest).getChannelSimpleInfoList();

        int channelId = -1;
        if (simpleInfoList != null) {
            for (ChannelSimpleInfo i : simpleInfoList.Channels) {
                if (i.OwnerId.equals(userProfile.getUid())) {
                    channelId = i.ChannelId;
                    break;
                }
            }
        } else {
            Logger.error("find channel list info fail");
        }

        // -1 here means no owned channel was found, so a room is created with the current title.
        if (channelId == -1) {
            CreateMobileRoom createRequest =
                    new CreateMobileRoom.Builder()
                            .MainCateId(1)
                            .SubCateId(0)
                            .Title(roomTitle)
                            .Region(AppConstants.emptyBytesRef.utf8())
                            .build();
            CreateMobileRoomReply roomReply = new CreateRoomJob(createRequest).getReply();
            if (roomReply != null) {
                Logger.debug("create room done %s", roomReply.toString());
                channelId = roomReply.ChannelId;

            } else {
                Logger.error("create room failed %s", createRequest.toString());
            }
        }

        // A create reply that carries zero or a negative id also ends here, leaving this.channelId
        // and the endpoint untouched.
        if (channelId <= 0) {
            Logger.error("channel not exist");
        } else {
            this.channelId = channelId;
            Logger.debug("streaming-service find channel Id %d", this.channelId);

            RequestChannelEndPoint.Builder endPointRequest = new RequestChannelEndPoint.Builder();
            endPointRequest.ChannelId(this.channelId);
            endPointRequest.NeedExtra(false);
            ChannelEndPointJob channelEndPointJob = new ChannelEndPointJob(endPointRequest.build());

            ChannelEndPointInfo channelEndPointInfo = channelEndPointJob.getEndpointInfo();
            if (channelEndPointInfo != null) {
                this.channelEndpoint = new Endpoint(channelEndPointInfo.TcpIP, channelEndPointInfo.TcpPort);
                Logger.info("streaming-service end point %s", channelEndpoint.getAddress());
            } else {
                Logger.error("streaming-service failed to get end point");
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind overwrites the room fields and returns a new LocalBinder; the stats are only
        // replaced when the intent carries "room_data".
        roomId = intent.getStringExtra("room_id");
        roomTitle = intent.getStringExtra("room_title");
        roomIcon = intent.getStringExtra("room_icon");
        if (intent.hasExtra("room_data")) {
            streamStats = intent.getParcelableExtra("room_data");
        }
        return new LocalBinder();
    }

    public void joinChannel() {
        onServerConnected();
    }

    public void onServerDisconnected() {
        Logger.info("streaming-service channel server disconnected");

        showNetworkError();
    }

    /**
     * Order matters here. Stats are taken from the old room state before it is replaced, moved
     * into the fresh ChannelRoomState and then cleared, so they are applied once. The session and
     * channel info follow, input controls are posted if present, and only then is the permission
     * request started.
     */
    private void handleJoinResult(JoinChannelResult joinMobileChannelResult) {
        subChannelId = joinMobileChannelResult.JoinSubChannelResult.SubChannelId;

        if (streamStats == null && participantCache != null) {
            streamStats = participantCache.getStats();
        }

        participantCache = new ChannelRoomState();
        if (streamStats != null) {
            participantCache.setStats(streamStats);
            streamStats = null;
        }

        participantCache.setSession(joinMobileChannelResult.ChannelId, joinMobileChannelResult.JoinSubChannelResult.SubChannelId, null, null);

        if (channelAllInfo != null) {
            participantCache.setChannelInfo(channelAllInfo);
        }

        ChannelTextControlInfo ctrl = participantCache.getControl();
        if (ctrl != null) {
            eventBus.postEvent(InputConfigEvent.toEvent(ctrl));
        }
        // BroadcastPermissionTask runs on a background thread; its reply, or a null result if it
        // failed, reaches PermissionResponseHandler on the UI thread.
        Task.callInBackground(new BroadcastPermissionTask(this))
                .continueWith(new PermissionResponseHandler(this), Task.UI_THREAD_EXECUTOR);
    }

    public void onChannelJoined(JoinChannelResult joinMobileChannelResult) {
        Logger.debug("mobile stream joined " + joinMobileChannelResult);
        handleJoinResult(joinMobileChannelResult);
    }

    public void onChannelConfigReceived(ChannelAllInfo channelInfo) {
        Logger.debug("mobile stream channel config " + channelInfo);

        // A null config is ignored; otherwise the current room state is updated and the text input
        // controls are posted again.
        if (channelInfo != null) {
            participantCache.setChannelInfo(channelInfo);
            ChannelTextControlInfo ctrl = participantCache.getControl();
            if (ctrl != null) {
                eventBus.postEvent(InputConfigEvent.toEvent(ctrl));
            }
        }

    }

    public void notifyBlockedStateChanged(Participant participant) {
        // The tip text depends on canChat: the unblocked text when the user may chat, the blocked
        // text otherwise, with the display name filled in.
        String msg = getString(participant.canChat ? R.string.tt_user_unblocked : R.string.tt_user_blocked, participant.displayName);
        eventBus.postEvent(RoomTipEvent.toEvent(msg));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Undoes the listener and binder registrations made in onCreate.
        AppContext.getInstance().getEventBusHelper().unregisterListener(eventListener);
        if (eventBus2 != null) {
            eventBus2.unbind();
        }
    }

    /**
     * Handle returned from onBind; it works directly on the outer service's connector, room state
     * and ids.
     */
    public class LocalBinder extends ChannelBinder {

        /**
         * Makes stopStreaming run its cleanup only once; later calls return at once.
         */
        private boolean stopped = false;

        public LocalBinder() {

        }

        public void startStreaming() {
            // A binder only exists after onBind, so the room fields are already set when the
            // stream starts.
            initChannel();
        }

        public void stopStreaming() {
            if (stopped) return;

            // Disconnects only a connection that is open, then drops the phone receiver and
            // unbinds eventBus2.
            if (channelConnector.isConnected()) {
                channelConnector.disconnect();
            }

            unregisterPhoneReceiver();

            eventBus2.unbind();
            stopped = true;
        }

        @Override
        public ChannelWeeklyTopGuardians getTopGuardians() {
            return participantCache.getWeeklyTopGuardians();
        }

        @Override
        public Participant getParticipant(int position) {
            return participantCache.getParticipant(position);
        }

        @Override
        public int getOnlineCount() {
            return channelId;
        }

        @Override
        public int getUserCount() {
            return userProfile.getUid();
        }

        @Override
        public Pair<FollowStatus, Integer> getFollowInfo() {
            // Both lookups are keyed by getUserCount(), which returns this user's uid.
            return new Pair<FollowStatus, Integer>(
                    participantCache.getFollowStatus(getUserCount()),
                    participantCache.getRank(getUserCount())
            );
        }

        @Override
        public void refresh() {
            refreshUserList();
        }

        public CurrentMobileStreamStats getStreamStats() {
            return participantCache.getStats();
        }

        public Uri getStreamUri() {
            // Locale.ENGLISH keeps the numbers in ASCII digits; PermissionResponseHandler builds
            // the share link from the same format and the same channel and subchannel ids.
            return Uri.parse(String.format(Locale.ENGLISH, AppConstants.joinUrlFormat, channelId, subChannelId));
        }

        public boolean isConnected() {
            return channelConnector.isConnected();
        }

        public void setFacebookShareInfo(AutoShareInfo info) {
            // If this is still null when the permission reply arrives, PermissionResponseHandler
            // logs an error and skips sharing.
            facebookShareInfo = info;
        }
    }
}
