/*
 * Keeps one shared set of event posters, one per event published on the network bus, reached
 * through a lazily created singleton. Callers fetch the hub with getInstance() and call post() on
 * a field. Payload-carrying fields are DataEventPoster subclasses whose generic type here records
 * the payload a subscriber should expect, while plain EventPoster fields publish an empty
 * BusEvent. Every poster is built when the hub is constructed and receives a reference to it.
 */
package com.ixtefen.events.bus;

import android.util.Pair;

import com.ixtefen.android.eventbus.core.DataEventPoster;
import com.ixtefen.android.eventbus.core.EventPoster;
import com.ixtefen.android.talktalk.di.ConnectionState;
import com.ixtefen.android.talktalk.plugin.data.ChannelItem;
import com.ixtefen.android.talktalk.plugin.data.MyProfile;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.protocol.BroadcastResult;
import com.ixtefen.android.talktalk.protocol.TopupReply;
import com.ixtefen.android.talktalk.ui.SignUpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one poster per event sent on the network bus.
 */
public final class EventHub {
    /**
     * Null until the first getInstance() call; after that, the one hub whose posters all callers
     * share.
     */
    private static EventHub instance;

    /**
     * Synchronized so two threads racing on the first call cannot each construct a hub with its
     * own posters.
     */
    public static synchronized EventHub getInstance() {
        if (instance == null) {
            instance = new EventHub();
        }
        return instance;
    }

    /**
     * The poster classes extend DataEventPoster without type arguments, so these field
     * declarations are the only place each expected payload class is stated.
     */
    public final DataEventPoster<SignUpActivity.SignUpResult> precheckEvent = new PrecheckEventPoster(this);
    public final EventPoster channelServerConnectedEvent = new ChannelServerConnectedEventPoster(this);
    public final EventPoster connectionEvent = new ConnectionEventPoster(this);
    public final EventPoster noLiveShowEvent = new NoLiveShowEventPoster(this);
    public final DataEventPoster<SignUpActivity.SignUpResult> registerEvent = new RegisterEventPoster(this);
    public final DataEventPoster<MyProfile> refreshUserUiEvent = new RefreshUserUiEventPoster(this);
    public final EventPoster channelServerDisconnectedEvent = new ChannelServerDisconnectedEventPoster(this);
    public final DataEventPoster<BroadcastResult> liveShowEndNotifyEvent = new LiveShowEndNotifyEventPoster(this);
    public final EventPoster mobileRoomFatalEvent = new MobileRoomFatalEventPoster(this);
    public final EventPoster popularChannelStartLoadingEvent = new PopularChannelStartLoadingEventPoster(this);
    public final DataEventPoster<Integer> uploadProgressEvent = new UploadProgressEventPoster(this);
    public final DataEventPoster<String> paymentFailureEvent = new PaymentFailureEventPoster(this);
    public final EventPoster cameraOpenFailEvent = new CameraOpenFailEventPoster(this);
    public final DataEventPoster<String> startStreamingFailEvent = new StartStreamingFailEventPoster(this);
    public final DataEventPoster<Participant> allowUserActionEvent = new AllowUserActionEventPoster(this);
    public final DataEventPoster<String> uploadCoverPhotoEvent = new UploadCoverPhotoEventPoster(this);
    public final DataEventPoster<ChannelItem> searchSingerUsernameSuccessEvent = new SearchSingerUsernameSuccessEventPoster(this);
    public final DataEventPoster<ArrayList<ChannelItem>> entertainingChannelPreviewEvent = new EntertainingChannelPreviewEventPoster(this);
    public final EventPoster discoveryChannelStartLoadingEvent = new DiscoveryChannelStartLoadingEventPoster(this);
    public final EventPoster reminderEvent = new ReminderEventPoster(this);

    /**
     * Success posts no payload while startStreamingFailEvent carries a String, so subscribers to
     * the two events cannot read them the same way.
     */
    public final EventPoster startStreamingSuccessEvent = new StartStreamingSuccessEventPoster(this);
    /**
     * The payload is android.support.v4.util.Pair with String and List of ChannelItem as its type
     * arguments.
     */
    public final DataEventPoster<android.support.v4.util.Pair<String, List<ChannelItem>>> networkSearchResponseEvent = new NetworkSearchResponseEventPoster(this);
    public final DataEventPoster<MyProfile> loginEvent = new LoginEventPoster(this);
    public final EventPoster sdkStoppedEvent = new SdkStoppedEventPoster(this);
    public final DataEventPoster<String> streamingRoomTipEvent = new StreamingRoomTipEventPoster(this);
    public final DataEventPoster<String> searchSingerUsernameErrorEvent = new SearchSingerUsernameErrorEventPoster(this);
    /**
     * This Pair is the imported android.util.Pair, not the support Pair used by
     * networkSearchResponseEvent; a subscriber must cast to the matching class.
     */
    public final DataEventPoster<Pair<String, String>> watchStreamingSuccessEvent = new WatchStreamingSuccessEventPoster(this);
    public final DataEventPoster<ChannelItem> uiRoomInfoAvailableEvent = new UiRoomInfoAvailableEventPoster(this);
    public final DataEventPoster<String> textEvent = new TextEventPoster(this);
    public final DataEventPoster<ArrayList<ChannelItem>> userListEvent = new UserListEventPoster(this);
    public final DataEventPoster<Integer> countEvent = new CountEventPoster(this);
    public final DataEventPoster<ConnectionState> networkStatusEvent = new NetworkStatusEventPoster(this);
    /**
     * Published as EVENT_DJ_NO_CAMERA_VIDEO; bus names mix naming styles, so check each poster
     * class for the exact string subscribers must use.
     */
    public final DataEventPoster<Integer> djNoCameraVideoEvent = new DjNoCameraVideoEventPoster(this);
    /**
     * Published under the name event_notification_list, not a name built from participantList;
     * subscribers must listen for that string.
     */
    public final DataEventPoster<List<Participant>> participantListEvent = new ParticipantListEventPoster(this);
    public final EventPoster guestPermissionLogoutEvent = new GuestPermissionLogoutEventPoster(this);
    public final EventPoster stopMediaEvent = new StopMediaEventPoster(this);
    public final DataEventPoster<TopupReply> paymentSuccessEvent = new PaymentSuccessEventPoster(this);
    public final DataEventPoster<String> watchStreamingFailEvent = new WatchStreamingFailEventPoster(this);
}
