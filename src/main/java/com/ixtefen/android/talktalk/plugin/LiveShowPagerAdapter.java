/*
 * Drives a two-page ViewPager whose first page is an empty placeholder and whose second is the
 * live stream layout, and forwards room data, chat, gifts and participant updates to that layout
 * and to a ViewerPagerAdapter chat panel. The click listeners built in the constructor keep a
 * reference back to this adapter and read its package-private roomService, chatPanel and
 * isStreamer fields. As a result, most of their work waits until setRoomService supplies a binder.
 * Construction registers an event listener on the event-bus helper and release unregisters it,
 * while the profile card popup is built lazily on first use.
 */
package com.ixtefen.android.talktalk.plugin;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.ixtefen.android.events.EventHandler;
import com.ixtefen.android.talktalk.plugin.data.BaseItem;
import com.ixtefen.android.talktalk.plugin.data.GiftMessage;
import com.ixtefen.android.talktalk.plugin.data.GiftQueueItem;
import com.ixtefen.android.talktalk.plugin.data.MyProfile;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.data.VipRankEntry;
import com.ixtefen.android.talktalk.plugin.di.AppContext;
import com.ixtefen.android.talktalk.plugin.service.ChannelService.ChannelBinder;
import com.ixtefen.android.talktalk.protocol.BroadcastResult;
import com.ixtefen.android.talktalk.protocol.LeaveChannelResult;
import com.ixtefen.android.talktalk.protocol.UserFollowInfoReply;
import com.ixtefen.android.talktalk.widget.DjOptionsPopupWindow;
import com.ixtefen.android.talktalk.widget.FollowCardView;
import com.ixtefen.android.talktalk.widget.InflatableProfileCard;
import com.ixtefen.android.talktalk.widget.MobileStreamLayout;
import com.ixtefen.android.talktalk.widget.MobileStreamView;
import com.ixtefen.android.talktalk.widget.ProfileCardView;
import com.ixtefen.android.talktalk.widget.StreamStatsView;
import com.ixtefen.android.talktalk.widget.TTKeyboardAwareLayout;
import com.ixtefen.android.talktalk.widget.UserListView;
import com.ixtefen.android.talktalk.widget.ViewerPagerAdapter;

import java.util.List;
import com.logging.core.Logger;

public class LiveShowPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    public interface TopupListener {
        void onTopup();
    }

    public interface GuestPermissionListener {
        void onPermissionChanged(int permission);
    }

    public interface RoomCommandListener {
        void onStopSinging();
        void onPauseSinging();
        void onStartSinging();
    }

    /**
     * The activity is kept so the profile card can be inflated later against its window's decor
     * view.
     */
    private Activity activity;
    private View placeholderView;
    MobileStreamLayout mobileShowLayout;

    final MyProfile room;
    ViewerPagerAdapter chatPanel;
    FollowCardView endStreamWatcher;
    private StreamStatsView uiHelper;

    boolean isStreamer = false;

    ProfileCardView djPanel;
    RoomCommandListener commandListener;
    ChannelBinder roomService;

    /**
     * Field initializers run before the constructor body, so this listener exists by the time the
     * constructor hands it to both the stream layout and the chat panel.
     */
    MobileStreamLayout.OnUserActionListener participantListener = new ParticipantActionListener(this);

    //region lifecycle
    public LiveShowPagerAdapter(Activity activity, boolean isStreamer, TTKeyboardAwareLayout keyboardLayout, FollowCardView infoView, StreamStatsView streamStatsView) {
        this.isStreamer = isStreamer;
        this.activity = activity;
        this.endStreamWatcher = infoView;
        this.uiHelper = streamStatsView;
        this.room = AppContext.getInstance().getMyProfile();
        placeholderView = new View(activity);
        placeholderView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mobileShowLayout = MobileStreamView.create(activity, true);
        mobileShowLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mobileShowLayout.setMobileShowLayout(keyboardLayout);

        chatPanel = new ViewerPagerAdapter(isStreamer, activity, room);

        mobileShowLayout.setOnGuardianClicked(new GuardianClickListener(this, keyboardLayout)); //guardian
        mobileShowLayout.setOnlineBarClicked(new OnlineBarClickListener(this, keyboardLayout)); //onlinebar
        mobileShowLayout.setOnUserClicked(participantListener);
        mobileShowLayout.setOnShowGiftClicked(new GiftClickListener(this, keyboardLayout)); // gift

        //chat panel listeners
        chatPanel.setUserClickListener(participantListener);

        // eventListener is declared at the bottom of the class but still initialised before this
        // line runs, so a non-null handler is registered; release must be called to undo this
        // registration.
        AppContext.getInstance().getEventBusHelper().registerListener(eventListener);
    }

    public void setRoomService(ChannelBinder service) {
        this.roomService = service;
    }

    public void setMuteListener(UserListView.MuteListener listener) {
        chatPanel.setMuteListener(listener);
    }

    @Override
    public int getCount() {
        // The count is fixed, so positions are always 0 or 1.
        return 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        // Position 0 gets the placeholder and any other position gets the stream layout; both
        // views are created once in the constructor and reused.
        if (position == 0) {
            container.addView(placeholderView);
            view = placeholderView;
        } else {
            container.addView(mobileShowLayout);
            view = mobileShowLayout;
        }
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Identity comparison works because instantiateItem returns the page view itself as its
        // key object.
        return view == o;
    }

    public void reset() {
        mobileShowLayout.resume();
    }

    public void setRoomId(String roomId) {
        mobileShowLayout.setRoomID(roomId);
    }

    public void setStreamerMode(boolean isStreamer, boolean isPCMode) {
        mobileShowLayout.setIsStreamer(isStreamer);
    }

    public void setDjOptionsListener(DjOptionsPopupWindow.DjOptionsListener listener) {
        mobileShowLayout.setCameraControl(listener);
    }

    public void start() {
        mobileShowLayout.hideOverlays();
        chatPanel.dismissPopup();
    }

    public void stop() {
        mobileShowLayout.pauseOverlays();
    }

    public void onRoomInfo(String data) {
        mobileShowLayout.showTipMessage(data);
    }

    public void setTouchDisabled(boolean isPlayer) {
        mobileShowLayout.setDisableTouch(isPlayer);
    }

    public void setChatEnabled(Boolean isChatEnabled) {
        mobileShowLayout.setChatEnable(isChatEnabled);
    }

    public void updateParticipants(Pair<List<Participant>, Boolean> updates) {
        mobileShowLayout.onOnlineListUpdated(updates);
    }

    public void updateSingerInfo(GiftMessage giftMessage) {
        mobileShowLayout.onTipReceived(giftMessage);
        chatPanel.addGift(giftMessage);
    }

    public Participant getSingerInfo() {
        return mobileShowLayout.getSingerInfo();
    }

    public void pauseStream() {
        mobileShowLayout.enableFlowers();
    }

    public void resumeStream() {
        mobileShowLayout.pauseChat();
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        // Flower animation runs only while the stream page (position 1) is selected and is
        // switched off on the placeholder page.
        mobileShowLayout.setFlowerAnimating(i == 1);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    public void updateFollowInfo(UserFollowInfoReply userFollowInfoReply) {
        if (djPanel != null) {
            // A null follow list counts as zero follows; without a profile card the reply is
            // dropped.
            int followCount = userFollowInfoReply.FollowUsers != null ? userFollowInfoReply.FollowUsers.size() : 0;
            int userId = userFollowInfoReply.UserId;
            djPanel.updateFollowingCount(followCount, userId);
        }
    }

    public void onParticipantSelected(Participant participant) {
        mobileShowLayout.onViewerJoined(participant);
    }

    public void onLeaveChannel(LeaveChannelResult leaveChannelResult) {
        mobileShowLayout.onLeaveChannel(leaveChannelResult);
    }

    public void updateUserList(List<VipRankEntry> userList) {
        mobileShowLayout.setVipList(userList);
    }

    public void onMessageReceived(BaseItem baseItem) {
        mobileShowLayout.onMessageReceived(baseItem);
    }

    public void onGiftQueueItem(GiftQueueItem giftQueueItem) {
        mobileShowLayout.onGiftNotice(giftQueueItem);
    }

    //endregion

    //region DjPanel
    public void updateDjPanel(Participant selected, boolean isStreamer, boolean selfSelected) {
        // The card is created on first use with the isStreamer value of that first call, and later
        // calls reuse it unchanged.
        if (djPanel == null) {
            createDjPanel(isStreamer);
        }

        djPanel.setParticipant(selected);
        djPanel.setIsDj(selfSelected);

        // Guardians and follow status are loaded only for the current user's own card, and only
        // when a binder is available; the popup is shown in every case.
        if (selfSelected) {
            if (roomService != null) {
                djPanel.setGuardians(roomService.getTopGuardians());
            }
            if (roomService != null) {
                djPanel.updateFollowStatus(roomService.getFollowInfo());
            }
        }
        djPanel.showPopup();
    }

    private void createDjPanel(boolean isStreamer) {
        djPanel = InflatableProfileCard.create(activity,
                                                activity.getWindow().getDecorView(),
                                                isStreamer, new KeyboardLayoutCallback(this));
    }

    void switchPage(int index) {
        mobileShowLayout.showGiftSendError(index);
    }

    public void setTopupListener(TopupListener listener) {
        mobileShowLayout.setOnTopup(listener);
    }

    public void setCommandListener(RoomCommandListener listener) {
        commandListener = listener;
    }

    void handleBroadcast(BroadcastResult broadcast) {
        // A broadcast is dropped and logged only when a binder exists and its getOnlineCount()
        // differs from broadcast.ChannelId; without a binder every broadcast is handled.
        if (roomService != null && roomService.getOnlineCount() != broadcast.ChannelId) {
            Logger.error("ignore chat room command %s", broadcast);
        } else {
            // Commands 10001, 10002 and 10003 call onStartSinging, onStopSinging and
            // onPauseSinging; any other command, or a missing command listener, does nothing.
            switch (broadcast.Command) {
                case 10001:
                    if (commandListener != null) {
                        commandListener.onStartSinging();
                    }
                    break;
                case 10002:
                    if (commandListener != null) {
                        commandListener.onStopSinging();
                    }
                    break;
                case 10003:
                    if (commandListener != null) {
                        commandListener.onPauseSinging();
                    }
                    break;
            }
        }
    }
    //endregion

    public void setShareFacebookListener(MobileStreamLayout.OnShareFacebookListener onShareFacebookListener) {
        mobileShowLayout.setOnShareToFacebookClicked(onShareFacebookListener);
    }

    public void release() {
        chatPanel.refreshOnlineList();
        // Pairs with the registration in the constructor; after this the adapter no longer
        // receives bus events.
        AppContext.getInstance().getEventBusHelper().unregisterListener(eventListener);
    }

    public void addGiftListener(GuestPermissionListener listener) {
        mobileShowLayout.setGuestPermissionAction(listener);
    }

    private EventHandler eventListener = new ShowEventReceiver(this);

}
