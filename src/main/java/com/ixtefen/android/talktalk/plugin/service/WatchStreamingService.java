/*
 * Runs a bound service that joins a channel and plays its stream through an AvSession. onBind
 * takes the channel id, avatar URL and optional endpoint from an intent built by createIntent or
 * createEndpointIntent, and returns a StreamBinder. checkEndpoint looks up the endpoint only if
 * none was supplied. When the join result arrives, onChannelJoined rebuilds the room state,
 * resolves media addresses, connects the AV engine, schedules a heartbeat check on the main thread
 * and posts the result for the UI. The bus listener lives from onCreate to onDestroy, and
 * StreamBinder.shutdown tears down the engine, pending tasks and the service.
 */
package com.ixtefen.android.talktalk.plugin.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Pair;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.media.av.AvConstants;
import com.ixtefen.android.talktalk.media.av.AvSession;
import com.ixtefen.android.talktalk.media.av.video.VideoRenderer;
import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.plugin.data.ChannelRoomState;
import com.ixtefen.android.talktalk.plugin.data.Endpoint;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.di.Constants;
import com.ixtefen.android.talktalk.plugin.jobs.ChannelEndPointJob;
import com.ixtefen.android.talktalk.ip.IpAddressCodec;
import com.ixtefen.android.talktalk.protocol.AllowUserS2CAction;
import com.ixtefen.android.talktalk.protocol.ChannelAllInfo;
import com.ixtefen.android.talktalk.protocol.ChannelEndPointInfo;
import com.ixtefen.android.talktalk.protocol.ChannelTextControlInfo;
import com.ixtefen.android.talktalk.protocol.ChannelWeeklyTopGuardians;
import com.ixtefen.android.talktalk.protocol.FollowStatus;
import com.ixtefen.android.talktalk.protocol.JoinChannelResult;
import com.ixtefen.android.talktalk.protocol.RequestChannelEndPoint;

import java.util.Locale;
import com.logging.core.Logger;

/**
 * The channel streaming service
 */
public class WatchStreamingService extends ChannelService {

    AvSession avEngine;
    private String avatarUrl;
    private Runnable reportTask;
    private Handler mainHandler2;
    private EventHandler busListener = new WatchStreamingReceiver(this);

    Participant currentParticipant = null;
    /**
     * Each address and port stays -1 until resolveVideoParams runs, and initStreaming refuses to
     * connect while any of them is still -1.
     */
    private int tcpIp = -1;
    private int tcpPort = -1;
    private int videoCastIp = -1;
    private int videoCastPort = -1;
    private boolean streamStarted = false;

    public static Intent createIntent(Context context, int channelId, String avatarUrl) {
        Intent intent = new Intent(context, WatchStreamingService.class);
        intent.putExtra("channel_id", channelId);
        intent.putExtra("avatar_url", avatarUrl);
        return intent;
    }

    /**
     * Carries a known endpoint so the service can skip the endpoint lookup; the extra keys must
     * match those read in onBind.
     */
    public static Intent createEndpointIntent(Context context, int channelId,
            int subChannelId, String ip, int tcpPort, String avatarUrl) {
        Intent intent = new Intent(context, WatchStreamingService.class);
        intent.putExtra("channel_id", channelId);
        intent.putExtra("sub_channel_id", subChannelId);
        intent.putExtra("channel_endpoint_ip", ip);
        intent.putExtra("channel_endpoint_port", tcpPort);
        intent.putExtra("avatar_url", avatarUrl);
        return intent;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null
                && intent.getAction().equals("stop_media")) {
        }
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        avEngine = new AvSession();
        // The handler is bound to the main looper, so the heartbeat task posted in onChannelJoined
        // runs on the main thread.
        mainHandler2 = new Handler(Looper.getMainLooper());

        Logger.debug("WatchStreamingService onCreate %s", this);
        // busListener receives bus events from here until onDestroy unregisters it.
        eventBus.registerListener(busListener);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A missing channel_id yields 0. The sub-channel id and endpoint are read only when an
        // endpoint IP extra is present; otherwise the endpoint is left for checkEndpoint to fill.
        channelId = intent.getIntExtra("channel_id", 0);
        avatarUrl = intent.getStringExtra("avatar_url");
        if (intent.hasExtra("channel_endpoint_ip")) {
            String ip = intent.getStringExtra("channel_endpoint_ip");
            int port = intent.getIntExtra("channel_endpoint_port", 0);
            channelEndpoint = new Endpoint(ip, port);
            subChannelId = intent.getIntExtra("sub_channel_id", -1);
        }
        return new StreamBinder();
    }

    public static class UiJoinChannelResultEvent {
        /**
         * Wraps the join result under "data" in an event named UiJoinChannelResultEvent;
         * fromJoinEvent casts it back and expects an event built here.
         */
        public static Event toJoinEvent(JoinChannelResult data) {
            Event event = new Event("UiJoinChannelResultEvent");
            event.put("data", data);
            return event;
        }

        public static JoinChannelResult fromJoinEvent(Event event) {
            return (JoinChannelResult) event.get("data");
        }
    }

    @Override
    protected void checkEndpoint() {
        // Does nothing when an endpoint was already supplied through onBind. The lookup asks for
        // the channel's endpoint without extras; if ChannelEndPointJob returns null,
        // channelEndpoint stays null and only an error is logged.
        if (channelEndpoint == null) {
            RequestChannelEndPoint.Builder builder = new RequestChannelEndPoint.Builder();
            builder.ChannelId(channelId);
            builder.NeedExtra(false);
            ChannelEndPointInfo endpointInfo =
                    new ChannelEndPointJob(builder.build()).getEndpointInfo();
            if (endpointInfo != null) {
                channelEndpoint = new Endpoint(endpointInfo.TcpIP, endpointInfo.TcpPort);
                Logger.debug("get channel Endpoint %s", channelEndpoint.describe());
            } else {
                Logger.error("fail to get channel Endpoint can not find channel server");
            }
        }
    }

    public void onChannelJoined(final JoinChannelResult result) {
        Logger.debug("mobile stream joined");
        initStreaming(result);
        // One HeartbeatCheckTask is created and reused across joins.
        if (reportTask == null) {
            reportTask = new HeartbeatCheckTask(this);
        }
        if (mainHandler2 != null) {
            // Removing any pending copy first keeps a repeated join from queuing two checks.
            mainHandler2.removeCallbacks(reportTask);
            // run the check after 5 seconds
            mainHandler2.postDelayed(reportTask, 5000L);
        }
        // The UI event is posted after streaming setup has been attempted, whether or not the
        // engine connected.
        eventBus.postEvent(UiJoinChannelResultEvent.toJoinEvent(result));
    }

    public void onChannelConfig(ChannelAllInfo channelAllInfo) {
        Logger.debug("mobile stream channel config " + channelAllInfo);
        // A null config is ignored. initStreaming replaces participantCache, so info stored here
        // before a join does not carry into the new cache.
        if (channelAllInfo == null) {
            return;
        }
        participantCache.setChannelInfo(channelAllInfo);
        ChannelTextControlInfo control = participantCache.getControl();
        // An input config event goes out only if the stored channel info yields a text control.
        if (control != null) {
            eventBus.postEvent(ChannelService.InputConfigEvent.toEvent(control));
        }
    }

    public void onUserPermissionChanged(AllowUserS2CAction controlInfo) {
        // Actions for any other user, or with no user id, are logged and dropped.
        if (controlInfo == null || controlInfo.UserId == null
                || controlInfo.UserId.intValue() != userProfile.getUid()) {

            Logger.error("not the current user ignore " + controlInfo);

        } else {
            // Only an explicit CanVoice of true unblocks; a null or false flag blocks the user,
            // and either way a matching room tip is posted.
            if (controlInfo.CanVoice != null && controlInfo.CanVoice) {
                userInfoProvider.unblockUser(channelId, controlInfo.UserId);
                eventBus.postEvent(ChannelService.RoomTipEvent.toEvent(
                        getString(R.string.tt_tip_unblock)));
            } else {
                userInfoProvider.blockUser(channelId, controlInfo.UserId);
                eventBus.postEvent(ChannelService.RoomTipEvent.toEvent(
                        getString(R.string.tt_tip_blocked)));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the channel connector only if it is still running, then unregisters the bus
        // listener so no more events reach this service.
        if (channelConnector.isRunning()) {
            channelConnector.stop();
        }
        Logger.info("WatchStreamingService onDestroy %s", this);
        eventBus.unregisterListener(busListener);
    }

    private void initStreaming(JoinChannelResult joinResult) {
        // The sub-channel id from the join result overwrites any value passed in through onBind.
        subChannelId = joinResult.JoinSubChannelResult.SubChannelId;
        Logger.info("streaming-service find sub channel Id %d", subChannelId);

        // A fresh room state is created on every join, scoped to the current channel and
        // sub-channel.
        participantCache = new ChannelRoomState();
        participantCache.setSession(channelId, subChannelId, null, null);

        resolveVideoParams(joinResult.IP, joinResult.Port,
                joinResult.videoCastServIp, joinResult.videoCastServPort);
        // Connects only if the engine has not started, both channel ids are set and all four media
        // values are resolved. channelEndpoint must be non-null here, since its IP and port are
        // passed along with the UDP token.
        if (!avEngine.isStarted()
                // avparams
                && channelId != -1 && subChannelId != -1
                && tcpIp != -1 && tcpPort != -1 && videoCastIp != -1 && videoCastPort != -1) {

            avEngine.connect(channelId, subChannelId,
                    channelEndpoint.getIp(), channelEndpoint.getPort(),
                    tcpIp, tcpPort, videoCastIp, videoCastPort,
                    joinResult.UdpToken);
        } else {
            Logger.debug("Cannot init, " +
                    avEngine.isStarted() + " " +
                    channelId + " " + subChannelId
                    + " " + tcpIp + " " + tcpPort
                    + " " + videoCastIp + " " + videoCastPort);
        }
    }

    private void resolveVideoParams(Integer tcpip, Integer tcpport, Integer videoip,
            Integer videoport) {
        // The endpoint IP string is packed into an int for use as a fallback. If parsing throws
        // NumberFormatException, the fallback is 0, not -1, so initStreaming still treats the
        // addresses as resolved.
        int ip = 0;
        try {
            ip = IpAddressCodec.parseIp(channelEndpoint.getIp());
        } catch (NumberFormatException e) {
            Logger.error("Cannot convert Ip string to int: %s", channelEndpoint.getIp());
        }
        // Values from the join result take precedence, and each null falls back on its own. For
        // example, a result with Port but no IP gives tcpIp from the endpoint address and tcpPort
        // from the result, while a missing video port uses AvConstants.DEFAULT_VIDEO_CAST_PORT.
        tcpIp = tcpip != null ? tcpip : ip;
        tcpPort = tcpport != null ? tcpport : AvConstants.DEFAULT_TCP_PORT;
        videoCastIp = videoip != null ? videoip : ip;
        videoCastPort = videoport != null ? videoport : AvConstants.DEFAULT_VIDEO_CAST_PORT;
    }

    /**
     * Returned by onBind; its methods read or drive the enclosing service's engine, room state and
     * endpoint.
     */
    public class StreamBinder extends ChannelService.ChannelBinder {

        public void startStream() {
            // Starts the channel through the inherited initChannel; the AV engine itself connects
            // only later, in initStreaming, once a join result is handled.
            initChannel();
        }

        public void shutdown() {
            // Releases the engine first, then removes every pending callback and message on the
            // main handler, including the heartbeat check, before unregistering the phone receiver
            // and stopping the service.
            avEngine.release();
            if (mainHandler2 != null) {
                mainHandler2.removeCallbacksAndMessages(null);
            }
            unregisterPhoneReceiver();
            stopSelf();
        }

        @Override
        public int getOnlineCount() {
            return channelId;
        }

        @Override
        public void refresh() {
            refreshUserList();
        }

        @Override
        public Participant getParticipant(int index) {
            return participantCache.getParticipant(index);
        }

        @Override
        public int getUserCount() {
            return participantCache.getCurrentId();
        }

        public Participant getCurrentParticipant() {
            return currentParticipant;
        }

        public Uri getStreamUri() {
            // Fills Constants.inviteUrlFormat with the channel and sub-channel ids; Locale.ENGLISH
            // keeps the digits ASCII whatever the device locale.
            return Uri.parse(
                    String.format(Locale.ENGLISH, Constants.inviteUrlFormat,
                            Integer.valueOf(channelId), Integer.valueOf(subChannelId)));
        }

        public FollowStatus getFollowStatus() {
            int id = participantCache.getCurrentId();
            return participantCache.getFollowStatus(id);
        }

        @Override
        public Pair<FollowStatus, Integer> getFollowInfo() {
            // Follow status and rank are both looked up for the cache's current id and returned as
            // one pair.
            int id = participantCache.getCurrentId();
            return new Pair<>(participantCache.getFollowStatus(id),
                    participantCache.getRank(id));
        }

        public int getMaxCount() {
            return participantCache.getViewerCount();
        }

        @Override
        public ChannelWeeklyTopGuardians getTopGuardians() {
            return participantCache.getWeeklyTopGuardians();
        }

        public void stopForegroundService() {
            stopForeground(true /* remove notification */);
        }

        public void setRenderer(VideoRenderer renderer) {
            avEngine.setRenderer(renderer);
        }

        public void setAudioEnabled(boolean enabled) {
            avEngine.setMuted(enabled);
        }

        public void onIdle() {
        }

        public void setVolume(int index) {
            avEngine.switchUser(index);
        }

        public boolean isInitialized() {
            return avEngine.isStarted();
        }

        public String getTcpIp() {
            // Before any endpoint is known, these two getters return null and -1.
            return channelEndpoint != null ? channelEndpoint.getIp() : null;
        }

        public int getTcpPort() {
            return channelEndpoint != null ? channelEndpoint.getPort() : -1;
        }

    }
}
