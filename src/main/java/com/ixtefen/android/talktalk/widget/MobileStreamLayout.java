/*
 * Drives the on-screen layer of a live stream: a chat list, a bar of online viewers with a member
 * count, follow, gift and live-tool buttons, a flower counter that refills over time, and two gift
 * banner slots. setupViews must run before most other methods, because it creates chatPanel,
 * messageAdapter and handler, which they use without null checks. Incoming data arrives through
 * the on* callbacks (join, leave, messages, follow results, gift notices) and is turned into
 * adapter, banner and button updates. Flower state is shared through flowerStartTime and
 * flowerInterval: onJoinChannel seeds them, sendFlowers advances them, and scheduleFlowerTimer
 * reposts a refresh while fewer than three flowers are ready. Gift banners use two slots guarded
 * by the animating flag, and timed hides run on the main-looper handler.
 */
package com.ixtefen.android.talktalk.widget;

import bolts.Task;
import com.path.android.jobqueue.JobManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtefen.android.events.Event;
import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.plugin.di.AppContext;
import com.ixtefen.android.talktalk.plugin.di.Constants;
import com.ixtefen.android.talktalk.plugin.di.FollowNotifyStore;
import com.ixtefen.android.talktalk.plugin.di.SessionStore;
import com.ixtefen.android.talktalk.plugin.follow.FollowSingerEvent;
import com.ixtefen.android.talktalk.plugin.LiveShowPagerAdapter.GuestPermissionListener;
import com.ixtefen.android.talktalk.plugin.LiveShowPagerAdapter.TopupListener;
import com.ixtefen.android.talktalk.plugin.network.ConnectionManager;
import com.ixtefen.android.talktalk.plugin.jobs.misc.FollowInfoRequest;
import com.ixtefen.android.talktalk.plugin.jobs.misc.SendGiftJob;
import com.ixtefen.android.talktalk.plugin.jobs.UserCurrencyJob;
import com.ixtefen.android.talktalk.plugin.data.BaseItem;
import com.ixtefen.android.talktalk.plugin.data.ChatMessage;
import com.ixtefen.android.talktalk.plugin.data.FlowerBalance;
import com.ixtefen.android.talktalk.plugin.data.GiftMessage;
import com.ixtefen.android.talktalk.plugin.data.GiftQueueItem;
import com.ixtefen.android.talktalk.plugin.data.MyProfile;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.data.TextItem;
import com.ixtefen.android.talktalk.plugin.data.VipRankEntry;
import com.ixtefen.android.talktalk.plugin.service.ChannelService;
import com.ixtefen.android.talktalk.plugin.util.DeviceUtil;
import com.ixtefen.android.talktalk.plugin.util.EventBusHelper;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtil;
import com.ixtefen.android.talktalk.plugin.util.UiUtil;
import com.ixtefen.android.talktalk.protocol.ChannelTextControlInfo;
import com.ixtefen.android.talktalk.protocol.CurrencyType;
import com.ixtefen.android.talktalk.protocol.FollowStatus;
import com.ixtefen.android.talktalk.protocol.GiftType;
import com.ixtefen.android.talktalk.protocol.JoinChannelResult;
import com.ixtefen.android.talktalk.protocol.LeaveChannelResult;
import com.ixtefen.android.talktalk.protocol.SendGift;
import com.ixtefen.android.talktalk.protocol.SendGiftResponse;
import com.ixtefen.android.talktalk.protocol.UserCurrencyRequest;
import com.ixtefen.android.talktalk.protocol.UserFollowInfoRequest;
import com.ixtefen.android.talktalk.widget.bubble.BubbleView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import com.logging.core.Logger;

/**
 * onInterceptTouchEvent returns disableTouch, so while it is true every touch goes to this
 * layout's own listener and none reaches the child views.
 */
public class MobileStreamLayout extends CoordinatorLayout {

    RecyclerView messageList;
    RelativeLayout rootLayout;

    LinearLayout singerBlock;
    TextView memberCountText;
    ImageButton followButton, giftButton, guardianButton;

    View followWrapper;

    TTOnlineBar onlineBar;
    private GiftSelectView chatPanel;
    ChatMessageAdapter messageAdapter;

    CircleImageView singerAvatar;
    TextView singerName;
    LinearLayout singerInfoBlock;
    LinearLayout giftPanel;
    TTMobileGiftNotification leftGiftBanner;
    TTMobileGiftNotification rightGiftBanner;
    TTKeyboardAwareLayout keyboardLayout;
    /**
     * setupViews fills this from AppContext; it posts the welcome tip and the
     * push-button-not-ready event.
     */
    EventBusHelper toaster;
    /**
     * setupViews fills this with the JobManager from getAnalytics(); followSinger and
     * unfollowSinger queue FollowSingerEvent jobs on it.
     */
    JobManager eventBus;

    TTEditText messageInput;
    ImageButton emojiButton;
    ImageButton toolButton;
    ImageButton shareButton;
    LinearLayout extraPanel;
    BubbleView flowerButton;

    ConnectionManager networkState;
    MyProfile currentUser;
    SessionStore channelSession;
    CoordinatorLayout.LayoutParams buttonLayoutParams;

    /**
     * setupViews creates this on the looper of the calling thread; it runs the flower refresh and
     * the delayed follow-result runnable.
     */
    Handler handler;
    /**
     * Created lazily by scheduleFlowerTimer and reused, so removeCallbacks in pauseOverlays and
     * scheduleFlowerTimer can cancel the one pending post.
     */
    Runnable flowerRunnable;
    View overlayView;
    LinearLayout unreadBar;
    TextView unreadText;

    TopupListener topupListener;
    GuestPermissionListener guestPermissionListener;
    private PopupWindow popupWindow;

    /**
     * While autoScroll is false, each appended item raises unreadCount and updates the unread bar
     * instead of scrolling; resetUnread sets both back.
     */
    boolean autoScroll = true;
    int unreadCount = 0;
    /**
     * Stays null until setControlInfo; sendMessage sends nothing while it is null.
     */
    private ChannelTextControlInfo channelControlInfo;
    private String roomId;


    /**
     * Once an append brings the list to MAX_MSGS items, trimMessages drops the oldest MAX_PRUNE:
     * 10000 items become 5000.
     */
    private static final int MAX_MSGS = 10000, MAX_PRUNE = 5000;
    /**
     * -1 means the flower timeline is not known yet; scheduleFlowerTimer only logs and returns
     * until onJoinChannel sets it.
     */
    private long flowerStartTime = -1;
    /**
     * Milliseconds per flower (200 s); onJoinChannel replaces it with FlowersInterval seconds
     * times 1000. getNumFlowers and getTimeNextFlower divide by it, so it must stay positive.
     */
    private int flowerInterval = 200 * 1000;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * -1 means no singer yet; it blocks gifts, flowers and singer clicks. setSingerInfo sets it
     * once, from the first non-null participant.
     */
    private int singerId = -1;
    private Participant singerInfo;

    private int memberCount = 0;

    /**
     * onFollowResult stores the Integer half of the latest follow result in followResultCode.
     */
    private int followResultCode = -1, pendingCode = -1;

    /**
     * Passed only to ChatMessageAdapter; the button layout depends on isStreamer, which
     * setIsStreamer sets separately.
     */
    private boolean isHost;

    private OnOnlineBarListener onlineBarListener;
    private OnShareFacebookListener shareFacebookListener;
    private OnShowGiftListener showGiftListener;
    OnUserActionListener userActionListener;
    /**
     * Read by onInterceptTouchEvent; true makes this layout take every touch before its children.
     */
    private boolean disableTouch = false;
    private View.OnTouchListener touchListener = new TouchListener(this);
    // LiveTool button
    ImageButton liveToolButton;
    DjOptionsPopupWindow liveToolPopup;
    FollowStatus followStatus;
    /**
     * Set when a non-streamer receives a follow result. followSinger and unfollowSinger drop calls
     * made within 1200 ms after that time.
     */
    private long lastFollowClickTime = -1;
    /**
     * Both start true, so the first FS_FOLLOW and the first FS_UNFOLLOW result update the button
     * even without a click. onFollowResult clears each one when it uses it, and followSinger or
     * unfollowSinger sets it again.
     */
    private boolean followRequested = true, unfollowRequested = true;
    private OnGuardianListener guardianListener;
    /**
     * The gift item shown in each banner slot, or null when the slot is free; onGiftNotice picks a
     * slot by these.
     */
    private GiftQueueItem leftGiftNotice, rightGiftNotice;
    /**
     * Pending auto-hide runnables on mainHandler for each slot, kept so that a manual hide can
     * cancel them.
     */
    private HideBannerTask leftHideTask, rightHideTask;

    public interface OnShareFacebookListener {
        void onShareFacebook();
    }

    public interface OnShowGiftListener {
        void onShowGift();
    }

    /**
     * Set through setOnUserClicked, which forwards it to the online bar and the message adapter.
     * onGuestBlocked also fires when a follow result is null.
     */
    public interface OnUserActionListener {
        void onViewerLeft(int userId);

        void onFollowStatusChanged(Pair<FollowStatus, Integer> followStatus);

        void onSingerSelected(Participant singerInfo);

        void onGuestBlocked();

        void onFollowBlocked();
    }

    public interface OnOnlineBarListener {
        void onOnlineBar();
    }

    public interface OnGuardianListener {
        void onGuardian();
    }

    /**
     * Sets up no views; setupViews must be called before the layout is used.
     */
    public MobileStreamLayout(Context context, boolean isHost) {
        super(context);
        this.isHost = isHost;
    }

    /**
     * chatPanel is created in setupViews, so this must be called after it.
     */
    public void setOnTopup(TopupListener topupListener) {
        this.topupListener = topupListener;
        chatPanel.setOnTopup(topupListener);
    }

    /**
     * liveToolPopup exists only after setIsStreamer(true).
     */
    public void setCameraControl(DjOptionsPopupWindow.DjOptionsListener optionsListener) {
        liveToolPopup.setOptionsListener(optionsListener);
    }

    /**
     * enabled is unboxed, so null is not accepted. Disabling also drops focus, clears typed text
     * and shows the muted hint; enabling only restores the normal hint.
     */
    public void setChatEnable(Boolean enabled) {
        messageInput.setEnabled(enabled);
        if (enabled) {
            messageInput.setHint(R.string.tt_message_hint);
        } else {
            messageInput.setActivated(enabled);
            messageInput.clearFocus();
            messageInput.setText(null);
            messageInput.setHint(R.string.tt_muted_hint);
        }
    }

    public void setRoomID(String id) {
        this.roomId = id;
    }

    public void removeOnlineViewer(int viewerId) {
        if (onlineBar != null) {
            onlineBar.setOnlineCount(viewerId);
        }
    }

    public void addOnlineViewer(Participant participant) {
        if (onlineBar != null) {
            onlineBar.addParticipant(participant);
        }
    }

    public void setOnlineBarClicked(OnOnlineBarListener listener) {
        onlineBarListener = listener;
    }

    public void setOnGuardianClicked(OnGuardianListener listener) {
        guardianListener = listener;
    }

    public void setOnShareToFacebookClicked(OnShareFacebookListener listener) {
        shareFacebookListener = listener;
    }

    public void setOnShowGiftClicked(OnShowGiftListener listener) {
        showGiftListener = listener;
    }

    /**
     * Can be called before or after setupViews: setupViews forwards a listener already stored
     * here, and this method forwards to parts that already exist.
     */
    public void setOnUserClicked(OnUserActionListener listener) {
        userActionListener = listener;
        if (onlineBar != null) {
            onlineBar.setOnUserClicked(userActionListener);
        }
        if (messageAdapter != null) {
            messageAdapter.setItemClickListener(userActionListener);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return disableTouch;
    }

    public void notifyOnlineBarClicked() {
        if (onlineBarListener != null) {
            onlineBarListener.onOnlineBar();
        }
    }


    /**
     * Reads shared singletons from AppContext, sizes the online bar, wires the chat list, creates
     * the gift panel and handler, adds the flower button on most API levels and installs the touch
     * listener. Later calls to resume, pauseOverlays, setOnTopup and the send paths depend on the
     * objects created here.
     */
    public void setupViews() {
        currentUser = AppContext.getInstance().getMyProfile();
        networkState = AppContext.getInstance().getConnectionManager();
        channelSession = AppContext.getInstance().getSessionStore();
        eventBus = AppContext.getInstance().getAnalytics();
        toaster = AppContext.getInstance().getEventBusHelper();

        followNotifyStore = AppContext.getInstance().getFollowNotifyStore();

        // Space left for viewer avatars is the screen width minus the info block and the action
        // button. For example, 1080 − 400 − 120 = 560 px with 80 px avatars gives 560 / 80 = 7
        // slots; integer division drops any remainder.
        int onlineRowWidth = ScreenUtil.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.mobile_stream_info_max_width) -
                getResources().getDimensionPixelSize(R.dimen.mobile_stream_action_button_width);
        int onlineWrapSize = getResources().getDimensionPixelSize(R.dimen.mobile_stream_online_wrapper_size);
        onlineBar.setSize(onlineRowWidth / onlineWrapSize);
        if (userActionListener != null) {
            onlineBar.setOnUserClicked(userActionListener);
        }

        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        messageList.setLayoutManager(lm);
        messageList.setHasFixedSize(true);
        // Stacking from the end keeps the newest messages at the bottom when the list is short.
        lm.setStackFromEnd(true);
        messageAdapter = new ChatMessageAdapter(getContext(), isHost);
        if (userActionListener != null) {
            messageAdapter.setItemClickListener(userActionListener);
        }
        messageList.setAdapter(messageAdapter);

        messageList.addOnScrollListener(new LastItemScrollListener(this, lm));

        onlineBar.setFocusable(false);

        unreadBar.setOnClickListener(new ScrollToLastClickListener(this));

        chatPanel = new GiftSelectView(getContext());

        // Bound to Looper.myLooper(), so setupViews must run on a thread that has a looper,
        // normally the UI thread.
        handler = new Handler(Looper.myLooper());

        // No flower button is created on API 18, so every later use of flowerButton checks for
        // null.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.JELLY_BEAN_MR2) {
            flowerButton = new BubbleView(getContext());
            flowerButton.setEnabled(false);

            int buttonWidth = ScreenUtil.dpToPx(60);
            // The bubble column is three quarters of the screen height, capped at 300 dp. For
            // example, a 1920 px screen at 3x density gives min(1440, 900) = 900 px.
            int height = Math.min((ScreenUtil.getScreenHeight() * 3) / 4,
                    ScreenUtil.dpToPx(300));

            LayoutParams layoutParams = new LayoutParams(buttonWidth, height);
            layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
            int endMargin = ScreenUtil.dpToPx(6);
            // rightMargin covers every API level; setMarginEnd adds the RTL-aware margin where API
            // 17+ supports it.
            layoutParams.rightMargin = endMargin;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                layoutParams.setMarginEnd(endMargin);
            }

            // Lifts the bubble above the action button row and the message bottom margin, plus 10
            // dp of spacing.
            layoutParams.bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.mobile_stream_action_button_height)
                    + getContext().getResources().getDimensionPixelSize(R.dimen.mobile_message_bottom_margin)
                    + ScreenUtil.dpToPx(10);

            addView(flowerButton, layoutParams);
        }


        setOnTouchListener(touchListener);
    }

    /**
     * Does nothing until setSingerInfo has set singerId.
     */
    public void notifySingerClicked() {
        if (singerId != -1) {
            if (userActionListener != null) {
                userActionListener.onSingerSelected(singerInfo);
            }
        }
    }

    public void notifyGuardianClicked() {
        if (guardianListener != null) {
            guardianListener.onGuardian();
        }
    }


    /**
     * The popup spans the full screen width. Because it is focusable and touchable outside, a tap
     * outside dismisses it, and DismissListener handles what follows. It is created lazily on the
     * first gift click by a non-streamer.
     */
    private void createGiftPopup() {
        popupWindow = new PopupWindow(chatPanel, ScreenUtil.getScreenWidth(), getResources().getDimensionPixelSize(R.dimen.gift_send_height));
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), android.R.color.transparent)));
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), android.R.color.transparent)));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new DismissListener(this));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.setElevation((float) 20.0);
        }
    }


    /**
     * Dismisses the gift popup together with chatPanel dialogs, hides the keyboard, and hides and
     * stops the flower bubble. resume restarts the bubble animation but does not make it visible
     * again.
     */
    public void hideOverlays() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            chatPanel.dismissDialogs();
        }

        if (keyboardLayout != null) {
            keyboardLayout.hideKeyboard(keyboardLayout);
        }

        if (flowerButton != null) {
            flowerButton.setVisibility(GONE);
            flowerButton.stop();
        }
    }

    /**
     * Cancels the pending flower refresh; resume calls scheduleFlowerTimer to post it again. Like
     * resume, this needs chatPanel from setupViews.
     */
    public void pauseOverlays() {
        if (handler != null) {
            handler.removeCallbacks(flowerRunnable);
        }
        chatPanel.hide();
        if (flowerButton != null) {
            flowerButton.stop();
        }
    }

    public void setDisableTouch(boolean disableTouch) {
        this.disableTouch = disableTouch;
    }


    /**
     * Pushes the current balance to the gift panel. While fewer than three flowers are ready, it
     * reposts one refresh at the moment the next flower arrives. At three nothing is posted until
     * sendFlowers moves flowerStartTime.
     */
    private void scheduleFlowerTimer() {
        if (flowerStartTime == -1) {
            Logger.debug("setup flower - something is wrong");
            return;
        } else {
            Logger.debug("setup flower - gonna set button display");
        }
        updateFlowerState();

        if (flowerRunnable == null) {
            flowerRunnable = new FlowerRefreshRunnable(this);
        }
        Logger.debug("setup flower - current %d -- time %d", getNumFlowers(), getTimeNextFlower());

        // Removing before posting keeps at most one refresh queued when this runs again from
        // resume, join or send.
        if (getNumFlowers() < 3) {
            handler.removeCallbacks(flowerRunnable);
            handler.postDelayed(flowerRunnable, getTimeNextFlower());
        }
    }

    /**
     * Returns the milliseconds until the next whole interval since flowerStartTime. For example,
     * with a 200000 ms interval and 450000 ms elapsed: 200000 − 450000 % 200000 = 150000. A
     * non-positive interval is only logged here.
     */
    final long getTimeNextFlower() {
        if (flowerInterval <= 0) {
            Logger.error("invalid flower time: %d", flowerInterval);
        }
        long current = System.currentTimeMillis();
        return flowerInterval - (current - flowerStartTime) % flowerInterval;
    }

    final int getNumFlowers() {
        if (flowerInterval <= 0) {
            Logger.error("invalid flower time: %d", flowerInterval);
        }
        // Counts whole intervals elapsed, capped at 3. For example, 450000 ms / 200000 = 2
        // flowers.
        return Math.min((int) ((System.currentTimeMillis() - flowerStartTime) / flowerInterval), 3);
    }

    /**
     * Caches the count in flowerCount, which sendFlowers sends, and hands the panel the start,
     * count and interval so it can show the same timeline.
     */
    final void updateFlowerState() {
        flowerCount = getNumFlowers();
        chatPanel.updateBalance(new FlowerBalance(flowerStartTime, flowerCount, flowerInterval));
    }

    /**
     * Must be called before a gift popup is shown: showGiftPopup uses keyboardLayout without a
     * null check.
     */
    public void setMobileShowLayout(TTKeyboardAwareLayout keyboardAwareLayout) {
        keyboardLayout = keyboardAwareLayout;
        keyboardLayout.setKeyboardEventListener(new KeyboardListener(this));
    }

    public void notifyShareFacebook() {
        if (shareFacebookListener != null) {
            shareFacebookListener.onShareFacebook();
        }
    }

    /**
     * For streamers the gift button opens the live-tool popup, and setIsStreamer's dismiss
     * listener handles the activated state. For viewers the popup is built even when there is no
     * singer. It is shown only to non-guests, after a UserCurrencyJob is sent for the current uid.
     */
    public void onGiftButtonClicked() {
        if (isStreamer) {
            if (!liveToolPopup.isShowing()) {
                liveToolPopup.showNearAnchor(giftButton);
                giftButton.setActivated(true);
            }
        } else {
            if (popupWindow == null) {
                createGiftPopup();
            }
            if (singerId == -1) {
                UiUtil.showSnackbar(giftButton, R.string.tt_gift_no_singer, 0);
            } else {
                if (currentUser.isGuest()) {
                    showGuestPermissionMessage(R.string.tt_guest_send_gift_permission);
                } else {
                    UserCurrencyRequest r = new UserCurrencyRequest(currentUser.getUid(), 0x3f);
                    new UserCurrencyJob(r, 0).sendRequest();
                    showGiftPopup();
                }
            }
        }
    }

    public void notifyShowGift() {
        if (showGiftListener != null) {
            showGiftListener.onShowGift();
        }
    }

    /**
     * Each true call creates a new DjOptionsPopupWindow and swaps the gift icon for the live-tool
     * icon; false only hides the streamer buttons and keeps any existing popup.
     */
    public void setIsStreamer(boolean isStreamer) {
        this.isStreamer = isStreamer;
        if (isStreamer) {
            liveToolButton.setVisibility(VISIBLE);
            liveToolPopup = new DjOptionsPopupWindow(getContext());
            giftButton.setImageResource(R.drawable.dj_live_tool_icon);
            liveToolPopup.setOnDismissListener(new DismissActivatedListener(this));
            guardianButton.setVisibility(VISIBLE);
        } else {
            liveToolButton.setVisibility(GONE);
            giftButton.setImageResource(R.drawable.live_gift_icon_selector);
            guardianButton.setVisibility(GONE);
        }
    }

    /**
     * Checks run in this order: empty input, connection, guest, then the channel's text rules.
     * Sending happens only once setControlInfo has supplied a non-null ChannelTextControlInfo, and
     * each failed rule shows a snackbar and returns.
     */
    public void sendMessage() {
        if (TextUtils.isEmpty(messageInput.getText())) {
            return;
        }

        if (!networkState.isConnected()) {
            UiUtil.showSnackbar(messageList, R.string.tt_network_error_message);
        } else if (currentUser.isGuest()) {
            showGuestPermissionMessage(R.string.tt_guest_send_message_permission);
        } else {
            if (channelControlInfo != null) {
                long now = System.currentTimeMillis();
                long firstChat = joinTime;
                long lastChat = lastMessageTime;
                // A null Option counts as 0, which turns off the wait, interval and length rules.
                int option = channelControlInfo.Option == null ? 0 : channelControlInfo.Option;

                // joinTime is 0 until onJoinChannel, so the -1 test always passes. Before a join,
                // now − 0 is huge and the first-message wait is met.
                if ((option & ChannelTextControlInfo.ControlInfoOption.EnabledChatFirstWait.getValue()) > 0 && firstChat != -1) {
                    if (now - firstChat < channelControlInfo.WaitTime * 1000) {
                        // Rounds the remaining wait up to whole seconds. For example, WaitTime 30
                        // and 12.4 s elapsed gives ceil(30 − 12.4) = 18.
                        int seconds = (int) Math.ceil(channelControlInfo.WaitTime - (now - firstChat) / 1000.0);
                        // The "s" suffix is added only for English when the count is not 1; other
                        // locales get an empty suffix.
                        String plural = seconds != 1 ? (DeviceUtil.isEnglishLocale() ? "s" : "") : "";
                        String error = getResources()
                                .getString(R.string.tt_error_first_message, String.valueOf(seconds), plural);
                        UiUtil.showSnackbar(messageList, error);
                        return;
                    }


                }

                // lastMessageTime starts at 0, so the interval rule passes until it holds a real
                // send time.
                if ((option & ChannelTextControlInfo.ControlInfoOption.EnabledChatLimit.getValue()) > 0 && lastChat != -1) {
                    if (now - lastChat < channelControlInfo.ChatInterval * 1000) {
                        int seconds = (int) Math.ceil(channelControlInfo.ChatInterval - (now - lastChat) / 1000.0);
                        String plural = seconds != 1 ? (DeviceUtil.isEnglishLocale() ? "s" : "") : "";
                        String error = getResources()
                                .getString(R.string.tt_error_next_message, String.valueOf(seconds), plural);
                        UiUtil.showSnackbar(messageList, error);
                        return;
                    }
                }

                if ((option & ChannelTextControlInfo.ControlInfoOption.EnabledChatLimitLength.getValue()) > 0) {
                    // The limit uses integer division. For example, if TextMaxLen were 100 and the
                    // factor 3, input longer than 33 characters would be refused.
                    if (messageInput.length() > channelControlInfo.TextMaxLen / Constants.TEXT_LENGTH_FACTOR) {
                        UiUtil.showSnackbar(messageList, R.string.tt_error_length_message);
                        return;
                    }
                }

                String message = messageInput.getText().toString();
                if (!TextUtils.isEmpty(message)) {
                    // Disabling the input keeps the text from being edited while CensorTask runs
                    // on the background executor; TextSendCallback then runs on the UI thread.
                    messageInput.setEnabled(false);
                    Task.call(new CensorTask(this, message), Task.BACKGROUND_EXECUTOR)
                            .continueWith(new TextSendCallback(this), Task.UI_THREAD_EXECUTOR);
                }
            }


        }
    }

    /**
     * The 1200 ms window is measured from the last follow result, not from the last click. Guests
     * trigger both listener callbacks and the permission message, and no job is queued for them.
     */
    public void followSinger() {
        if (lastFollowClickTime != -1 &&
                System.currentTimeMillis() - lastFollowClickTime < 1200) {
            Logger.error("FollowSingerJob skip follow!");
            return;
        }

        if (currentUser.isGuest()) {
            if (userActionListener != null) {
                userActionListener.onGuestBlocked();
                userActionListener.onFollowBlocked();
            }
            showGuestPermissionMessage(R.string.tt_guest_follow_permission);
        } else {
            // Re-arms onFollowResult so the next FS_FOLLOW result runs the follow-button
            // animation.
            followRequested = true;
            Logger.debug("FollowSingerJob follow button click");
            eventBus.addJobInBackground(new FollowSingerEvent(singerId, FollowStatus.FS_FOLLOW));
        }
    }

    /**
     * Unlike followSinger, there is no guest check here: the job is always queued once the time
     * window has passed.
     */
    public void unfollowSinger() {
        if (lastFollowClickTime != -1 &&
                System.currentTimeMillis() - lastFollowClickTime < 1200) {
            Logger.error("FollowSingerJob skip unfollow!");
            return;
        }

        unfollowRequested = true;
        eventBus.addJobInBackground(new FollowSingerEvent(singerId, FollowStatus.FS_UNFOLLOW));
        Logger.debug("FollowSingerJob unfollow button click");
    }


    /**
     * Missing receiver and the two balance errors get dedicated messages, the balance ones with a
     * top-up action; any other code shows the generic network error.
     */
    public void showGiftSendError(int code) {
        if (code == SendGiftResponse.SendGiftErrorType.ReceiverNotInChannel.getValue()) {
            UiUtil.showSnackbar(messageList, R.string.tt_gift_no_singer, 0);
        } else if (code == SendGiftResponse.SendGiftErrorType.NotEnoughSilverCoins.getValue() ||
                code == SendGiftResponse.SendGiftErrorType.NotEnoughShells.getValue()) {
            UiUtil.showSnackbarAction(messageList, R.string.tt_gift_insufficient_balance,
                    R.string.tt_topup, new ClickDelegate(this));
        } else {
            UiUtil.showSnackbar(messageList, R.string.tt_network_error_message);
        }
    }


    /**
     * Does nothing if no GuestPermissionListener is set.
     */
    private void showGuestPermissionMessage(int messageId) {
        if (guestPermissionListener != null) {
            guestPermissionListener.onPermissionChanged(messageId);
        }
    }

    /**
     * INVISIBLE keeps giftPanel's layout space, so showGiftPanelAndClosePopup can restore it
     * without moving the views around it.
     */
    private void showGiftPopup() {
        giftPanel.setVisibility(INVISIBLE);
        keyboardLayout.hideKeyboard(keyboardLayout);
        if (popupWindow != null) {
            popupWindow.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
        }
    }

    final void showGiftPanelAndClosePopup() {
        giftPanel.setVisibility(VISIBLE);
        giftPanel.bringToFront();
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * Needs setupViews first. Redraws the chat list, clears the unread state and recalculates the
     * flower timer, whose callbacks pauseOverlays removed.
     */
    public void resume() {
        messageAdapter.notifyDataSetChanged();
        resetUnread();
        scheduleFlowerTimer();
        chatPanel.refreshPages();


        if (flowerButton != null) {
            flowerButton.start();
        }
    }

    public void setFlowerAnimating(boolean isAnimating) {
        if (flowerButton != null) {
            if (isAnimating) {
                flowerButton.start();
            } else {
                flowerButton.stop();
            }
        }
    }

    /**
     * Same as the first-join branch of onJoinChannel: enables and starts the bubble when it
     * exists.
     */
    public void enableFlowers() {
        if (flowerButton != null) {
            flowerButton.setEnabled(true);
            flowerButton.start();
        }
    }


    /**
     * Removals are reported before the insert so adapter positions match the trimmed list. For
     * example, a 9999-item list grows to 10000, drops 5000 and reports the insert at index 4999.
     */
    private void appendMessage(BaseItem item) {
        messageAdapter.messages.add(item);
        int numPruned = trimMessages();
        if (numPruned > 0) {
            messageAdapter.notifyItemRangeRemoved(0, numPruned);
        }

        int index = messageAdapter.messages.size() - 1;
        messageAdapter.notifyItemInserted(index);
        if (autoScroll) {
            messageList.scrollToPosition(index);
        } else {
            showUnreadBadge();
        }
    }

    /**
     * Same append, trim and scroll flow as appendMessage, used for GiftMessage items from
     * onTipReceived.
     */
    private void appendNotice(GiftMessage item) {
        messageAdapter.messages.add(item);
        int numPruned = trimMessages();
        if (numPruned > 0) {
            messageAdapter.notifyItemRangeRemoved(0, numPruned);
        }

        int index = messageAdapter.messages.size() - 1;
        messageAdapter.notifyItemInserted(index);
        if (autoScroll) {
            messageList.scrollToPosition(index);
        } else {
            showUnreadBadge();
        }
    }

    final void resetUnread() {
        autoScroll = true;
        unreadCount = 0;
        unreadBar.setVisibility(INVISIBLE);
    }

    /**
     * The bar is made visible only on the first unread item. The text shows the count, and from
     * 100 onward it shows "99+".
     */
    private void showUnreadBadge() {
        if (unreadCount == 0) {
            unreadBar.setVisibility(VISIBLE);
        }

        unreadCount++;
        String countString = (unreadCount >= 100) ? "99+" : String.valueOf(unreadCount);
        String plural = (unreadCount != 1) ? (DeviceUtil.isEnglishLocale() ? "s" : "") : "";
        String message = getResources().getString(R.string.tt_unread_messages, countString, plural);
        unreadText.setText(message);
    }

    /**
     * Removes from index 0 one at a time, so the oldest entries go first. The returned count tells
     * callers how many leading positions to report as removed.
     */
    private int trimMessages() {
        int numPruned = 0;
        if (messageAdapter.messages.size() >= MAX_MSGS) {
            for (int i = 0; i < MAX_PRUNE; i++) {
                messageAdapter.messages.remove(0);
            }
            numPruned = MAX_PRUNE;
        }
        return numPruned;
    }

    /**
     * Only ChatMessage items are appended; any other BaseItem is ignored.
     */
    public void onMessageReceived(BaseItem item) {
        Logger.info("xxx receive parsed message");
        if (item instanceof ChatMessage) {
            appendMessage(item);
        }
    }

    /**
     * Adjusts the count by one per leave, as onViewerJoined does per join; onOnlineListUpdated
     * replaces it with the full list size.
     */
    public void onLeaveChannel(LeaveChannelResult leaveChannelResult) {
        removeOnlineViewer(leaveChannelResult.UserId);
        memberCount--;
        memberCountText.setText(String.valueOf(memberCount));
    }

    public void onViewerJoined(Participant participant) {
        addOnlineViewer(participant);
        memberCount++;
        memberCountText.setText(String.valueOf(memberCount));
    }

    /**
     * Results whose Boolean is false are ignored entirely; otherwise the bar and the count are
     * rebuilt from the list.
     */
    public void onOnlineListUpdated(Pair<List<Participant>, Boolean> result) {
        if (!result.second) return;

        onlineBar.setParticipants(result.first);
        memberCount = result.first.size();
        memberCountText.setText(String.valueOf(memberCount));
    }

    public void onTipReceived(GiftMessage item) {
        appendNotice(item);
    }

    public void setVipList(List<VipRankEntry> entries) {
        if (onlineBar != null) {
            onlineBar.setVip(entries);
        }
    }

    /**
     * Snapshot from the last updateFlowerState; sendFlowers sends this many, not a fresh count.
     */
    int flowerCount = 0;

    boolean isStreamer = false;
    /**
     * 0 means not yet joined; set once on the first onJoinChannel and used as the start of the
     * first-message wait.
     */
    long joinTime = 0;
    long lastMessageTime = 0;
    /**
     * True while a banner slide-in or fade-out has been started; onGiftNotice delays new items
     * while it is set.
     */
    volatile boolean animating = false;

    /**
     * Only the first join records joinTime and enables the bubble. FlowersInSeconds sets the
     * timeline only while it is unknown, and FlowersInterval replaces the interval on every join.
     * The timer is rescheduled after both.
     */
    public void onJoinChannel(JoinChannelResult result) {
        if (joinTime == 0) {
            joinTime = System.currentTimeMillis();
            if (flowerButton != null) {
                flowerButton.setEnabled(true);
                flowerButton.start();
            }
        }


        // Backdates the start so the elapsed time equals the server seconds. For example, 450 s
        // with a 200 s interval means 2 flowers ready and the next in 150 s.
        if (result.FlowersInSeconds != null && flowerStartTime == -1) {
            flowerStartTime = System.currentTimeMillis()
                    - ((long) result.FlowersInSeconds * 1000);
        }
        if (result.FlowersInterval != null) {
            flowerInterval = result.FlowersInterval * 1000;
        }
        Logger.debug("mobile stream joined ui " + result);
        scheduleFlowerTimer();
    }

    /**
     * Sends every cached flower in a single SendGift, then moves the timeline: it restarts from
     * now when the cap of 3 was reached, otherwise it advances by the flowers spent. Nothing
     * happens when flowerCount is 0.
     */
    public void sendFlowers() {
        if (singerId == -1) {
            UiUtil.showSnackbar(messageList, R.string.tt_gift_no_singer, 0);
        } else {
            if (flowerCount != 0) {
                SendGift request = new SendGift(singerId,
                        GiftType.GIFT_FLOWER, flowerCount, CurrencyType.CURRENCY_FLOWERS, null, null);
                new SendGiftJob(request).sendRequest();
                if (flowerCount == 3) {
                    flowerStartTime = System.currentTimeMillis();
                } else {
                    // Keeps partial progress. For example, with the start at t0, 200 s intervals,
                    // now at t0 + 450 s and 2 flowers sent, the start moves to t0 + 400 s, leaving
                    // 50 s of progress and 150 s until the next flower.
                    flowerStartTime = flowerStartTime + flowerCount * flowerInterval;
                }
                scheduleFlowerTimer();
            }
        }
    }

    /**
     * Anchors the online bar after the follow button and fades the button out over 500 ms. The
     * width animation is passed to the fade's listener rather than started here, so it follows the
     * fade.
     */
    private void animateFollowButtonHide() {
        RelativeLayout.LayoutParams onlineParams = (RelativeLayout.LayoutParams) onlineBar.getLayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            onlineParams.addRule(RelativeLayout.END_OF, R.id.ttFollowButton);
            onlineParams.setMarginStart(ScreenUtil.dpToPx(10));
        } else {
            onlineParams.addRule(RelativeLayout.RIGHT_OF, R.id.ttFollowButton);
            onlineParams.leftMargin = ScreenUtil.dpToPx(10);
        }
        onlineBar.setLayoutParams(onlineParams);

        // measure(0, 0) uses UNSPECIFIED specs, giving the button's natural width even before it
        // has been laid out.
        followButton.measure(0, 0);
        final int width = followButton.getMeasuredWidth();
        final WidthAnimation onlineAnim = new WidthAnimation(onlineBar, width);
        onlineAnim.setDuration(500);
        onlineAnim.setAnimationListener(new AnimationEndCallback(this));
        Animation anim = AnimationUtils.loadAnimation(getContext(),
                R.anim.fade_out_anim);
        anim.setDuration(500);
        followButton.startAnimation(anim);
        anim.setAnimationListener(new SlideInAnimationListener(this, onlineAnim));
    }

    /**
     * Same anchoring as animateFollowButtonHide but without animation, used when the follow button
     * is shown again.
     */
    private void alignOnlineBarToFollow() {
        RelativeLayout.LayoutParams onlineParams = (RelativeLayout.LayoutParams) onlineBar.getLayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            onlineParams.addRule(RelativeLayout.END_OF, R.id.ttFollowButton);
            onlineParams.setMarginStart(ScreenUtil.dpToPx(10));
        } else {
            onlineParams.addRule(RelativeLayout.RIGHT_OF, R.id.ttFollowButton);
            onlineParams.leftMargin = ScreenUtil.dpToPx(10);
        }
        onlineBar.setLayoutParams(onlineParams);

        // also align follow wrapper
        alignFollowWrapper();
    }

    /**
     * Copies the online bar's current X and layout-param width, so it must run after the bar's
     * params have been updated.
     */
    final void alignFollowWrapper() {
        followWrapper.setX(onlineBar.getX());
        RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) followWrapper.getLayoutParams();
        ll.width = onlineBar.getLayoutParams().width;
        followWrapper.setLayoutParams(ll);
    }


    /**
     * A null result shows an error and reports onGuestBlocked. Otherwise the status and code are
     * stored, PairPostRunnable is posted 1200 ms later, and for viewers the follow button is
     * switched only if the matching request flag is armed. Receiving a result also starts the 1200
     * ms follow and unfollow lockout.
     */
    public void onFollowResult(Pair<FollowStatus, Integer> result) {
        if (result == null) {
            UiUtil.showSnackbar(followButton, R.string.tt_follow_error);
            if (userActionListener != null) {
                userActionListener.onGuestBlocked();
            }
        } else {
            this.followStatus = result.first;
            this.followResultCode = result.second;
            handler.postDelayed(new PairPostRunnable(this, result), 1200);
            if (!isStreamer) {
                if (currentUser.isGuest()) {
                    followButton.setVisibility(VISIBLE);
                }
                if (followStatus == FollowStatus.FS_FOLLOW && followRequested) {
                    followRequested = false;
                    followButton.setImageResource(R.drawable.dj_follow_pink_icon);
                    followButton.setVisibility(VISIBLE);
                    animateFollowButtonHide();
                } else if (followStatus == FollowStatus.FS_UNFOLLOW && unfollowRequested) {
                    unfollowRequested = false;
                    followButton.setImageResource(R.drawable.dj_follow_yellow_icon);
                    followButton.setVisibility(VISIBLE);
                    alignOnlineBarToFollow();
                }
                lastFollowClickTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Null input is logged and ignored. The first non-null participant fixes singerId, requests
     * its follow info and posts a welcome tip; later calls only refresh the name, avatar and gift
     * receiver.
     */
    public void setSingerInfo(Participant singerInfo) {
        if (singerInfo == null) {
            Logger.error("singer info == null return");
            return;
        } else {
            Logger.debug("singer info " + singerInfo.toString());
        }

        this.singerInfo = singerInfo;
        if (singerId == -1) {
            singerId = singerInfo.userId;

            // follow job
            UserFollowInfoRequest r = new UserFollowInfoRequest.Builder()
                    .UserId(singerId).build();
            new FollowInfoRequest(r).sendRequest();
            toaster.postEvent(ChannelService.RoomTipEvent
                    .toEvent(getContext().getString(R.string.tt_welcome_to_the_show_of_somebody,
                            singerInfo.displayName)));
        }

        singerName.setText(singerInfo.displayName);
        // Reached only when the participant's own userId is -1.
        if (singerId == -1) {
            singerBlock.setVisibility(INVISIBLE);
            hideSingerBlock();
            Logger.error("no singer is found");
        } else {
            showSingerFollowState();
            singerBlock.setVisibility(VISIBLE);
            singerInfoBlock.setVisibility(VISIBLE);
            // An empty avatar URL uses the default icon directly; Picasso shows the same icon as a
            // placeholder while loading.
            if (!TextUtils.isEmpty(singerInfo.avatarUrl)) {
                Picasso.with(getContext())
                        .load(singerInfo.avatarUrl).fit().placeholder(R.drawable.avatar_normal_icon_s)
                        .into(singerAvatar);
            } else {
                singerAvatar.setImageResource(R.drawable.avatar_normal_icon_s);
            }

            if (chatPanel != null) {
                chatPanel.setReceiver(singerId, singerInfo.displayName, singerInfo.avatarUrl);
            }
        }
    }

    /**
     * Streamers never see the follow button. With no follow status yet, its visibility is left as
     * it is; the gift button is always shown.
     */
    private void showSingerFollowState() {
        if (isStreamer) {
            followButton.setVisibility(GONE);
        } else if (followStatus != null) {
            if (followStatus == FollowStatus.FS_FOLLOW) {
                followButton.setVisibility(GONE);
            } else if (followStatus == FollowStatus.FS_UNFOLLOW) {
                followButton.setVisibility(VISIBLE);
            }
        }
        giftButton.setVisibility(VISIBLE);
    }


    /**
     * giftButton goes INVISIBLE rather than GONE, so its space in the row is kept.
     */
    private void hideSingerBlock() {
        followButton.setVisibility(GONE);
        giftButton.setVisibility(INVISIBLE);
    }

    public void restoreGiftPanel() {
        showGiftPanelAndClosePopup();
    }

    public void onGiftNotice(GiftQueueItem item) {
        // While any banner animates, the item is not placed in a slot yet; it is retried later.
        if (animating) {
            // Retries the same item after 2 s through GiftNoticeRetry, which can delay it again if
            // an animation is still running.
            mainHandler.postDelayed(new GiftNoticeRetry(this, item), 2000);
        } else if (leftGiftNotice == null) {
            showLeftGift(item);
        } else if (rightGiftNotice == null) {
            showRightGift(item);
        } else {
            // With both slots full, the banner that ranks lower by compareWith is replaced only if
            // the new item outranks it. The replacement is handed to the hide callback, and an
            // item that wins neither test is dropped.
            if (leftGiftNotice.compareWith(rightGiftNotice) < 0
                    && item.compareWith(leftGiftNotice) > 0) {
                hideLeftGift(new ConfirmCallbackRunner(this, item));
            } else if (rightGiftNotice.compareWith(leftGiftNotice) < 0
                    && item.compareWith(rightGiftNotice) > 0) {
                hideRightGift(new FlowerConfirmRunner(this, item));
            }
        }
    }

    public void setControlInfo(ChannelTextControlInfo channelTextControlInfo) {
        channelControlInfo = channelTextControlInfo;
    }

    /**
     * Only tells chatPanel to enable top-up; the chat input is not changed.
     */
    public void pauseChat() {
        chatPanel.enableTopup();
    }

    /**
     * Fills the left slot and schedules its auto-hide after the level's delay. animating is set
     * before the slide-in, and PrimaryHideListener is attached to it.
     */
    void showLeftGift(GiftQueueItem item) {
        leftGiftNotice = item;
        leftHideTask = new HideBannerTask(0);
        mainHandler.postDelayed(leftHideTask, bannerDelayForLevel(item.getLevel()));
        leftGiftBanner.bindGift(item);
        leftGiftBanner.setAlpha(0.8f);
        leftGiftBanner.setVisibility(VISIBLE);

        final Animation slideIn = AnimationUtils.loadAnimation(getContext(), R.anim.slide_fade_in_rtl);
        animating = true;
        leftGiftBanner.startAnimation(slideIn);
        slideIn.setAnimationListener(new PrimaryHideListener(this));
    }

    /**
     * Mirror of showLeftGift for the right slot, using HideBannerTask(1) and
     * SecondaryHideListener.
     */
    void showRightGift(GiftQueueItem item) {
        rightGiftNotice = item;
        rightHideTask = new HideBannerTask(1);
        mainHandler.postDelayed(rightHideTask, bannerDelayForLevel(item.getLevel()));
        rightGiftBanner.bindGift(item);
        rightGiftBanner.setAlpha(0.8f);
        rightGiftBanner.setVisibility(VISIBLE);

        final Animation slideIn = AnimationUtils.loadAnimation(getContext(), R.anim.slide_fade_in_rtl);
        rightGiftBanner.startAnimation(slideIn);
        animating = true;
        slideIn.setAnimationListener(new SecondaryHideListener(this));
    }

    /**
     * Cancels the pending auto-hide and frees the slot at once, before the 1000 ms fade-out ends.
     * The listener is null when the hide comes from HideBannerTask.
     */
    private void hideLeftGift(OnBannerHiddenListener listener) {
        mainHandler.removeCallbacks(leftHideTask);
        leftGiftNotice = null;
        leftHideTask = null;

        final Animation fadeOut = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out_anim);
        fadeOut.setDuration(1000);
        leftGiftBanner.startAnimation(fadeOut);
        animating = true;
        fadeOut.setAnimationListener(new HideAnimationCallbackListener(this, listener));
    }

    /**
     * Mirror of hideLeftGift for the right slot and its pending task.
     */
    private void hideRightGift(OnBannerHiddenListener listener) {
        mainHandler.removeCallbacks(rightHideTask);
        rightGiftNotice = null;
        rightHideTask = null;

        final Animation fadeOut = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out_anim);
        fadeOut.setDuration(1000);
        animating = true;
        rightGiftBanner.startAnimation(fadeOut);
        fadeOut.setAnimationListener(new HideAnimCallbackListener(this, listener));
    }

    /**
     * mode 0 hides the left slot and mode 1 the right; any other value does nothing. Each hide
     * passes no follow-up listener.
     */
    class HideBannerTask implements Runnable {
        private int mode;

        public HideBannerTask(int mode) {
            this.mode = mode;
        }

        @Override
        public void run() {
            if (mode == 0) {
                MobileStreamLayout.this.hideLeftGift(null);
            } else if (mode == 1) {
                MobileStreamLayout.this.hideRightGift(null);
            }
        }
    }

    /**
     * Converts the seconds for each gift level to milliseconds, for example LEVEL4 gives 17000. A
     * level outside these five cases yields 0, so the banner is hidden at once.
     */
    private int bannerDelayForLevel(GiftQueueItem.GiftLevel level) {
        int delay = 0;
        switch (level) {
            case LEVEL0:
                delay = 3;
                break;
            case LEVEL1:
                delay = 10;
                break;
            case LEVEL2:
                delay = 12;
                break;
            case LEVEL3:
                delay = 14;
                break;
            case LEVEL4:
                delay = 17;
                break;
        }
        return delay * 1000;
    }

    /**
     * Wraps plain text in a TextItem and appends it directly, skipping onMessageReceived's
     * ChatMessage-only filter.
     */
    public void showTipMessage(String message) {
        TextItem item = new TextItem(message);
        Logger.info("xxx receive tip message");
        appendMessage(item);
    }

    /**
     * When the store says not to show the prompt, only the not-ready event is posted. Otherwise
     * FollowUserCall runs in the background and FollowUserCallback handles its result on the UI
     * thread.
     */
    public void checkPushButtonState() {
        // check if configured
        if (!followNotifyStore.shouldShowFollowNotify()) {
            notifyPushButtonNotReady();
            return;
        }

        Task.callInBackground(new FollowUserCall(this))
                .continueWith(new FollowUserCallback(this), Task.UI_THREAD_EXECUTOR);
    }

    public static class FollowerFinishedEvents {

        /**
         * Returns a new Event with this name on each call.
         */
        public static Event createFollowerFinishedEvent() {
            return new Event("EVENT_NOTIFY_FOLLOWER_FINISHED");
        }
    }

    /**
     * Set in setupViews; checkPushButtonState and notifyPushButtonNotReady use it without a null
     * check.
     */
    FollowNotifyStore followNotifyStore;

    public static class PushButtonNotReadyEvents {

        /**
         * Stores the code under the "data" key; readNotReadyEventData reads the same key.
         */
        public static Event createNotReadyEvent(int code) {
            Event event = new Event("EVENT_PUSH_BUTTON_NOT_READY");
            event.put("data", code);
            return event;
        }

        /**
         * Expects an event built by createNotReadyEvent: the value under "data" is cast to int, so
         * a missing value cannot be read.
         */
        public static int readNotReadyEventData(Event event) {
            return (int) event.get("data");
        }
    }

    /**
     * Posts the store's getNotifyDiff value as the code of the not-ready event.
     */
    final void notifyPushButtonNotReady() {
        int code = followNotifyStore.getNotifyDiff();
        toaster.postEvent(PushButtonNotReadyEvents.createNotReadyEvent(code));
    }

    public Participant getSingerInfo() {
        return singerInfo;
    }

    public void setGuestPermissionAction(GuestPermissionListener guestPermissionListener) {
        this.guestPermissionListener = guestPermissionListener;
    }

    /**
     * Follow-up passed to hideLeftGift or hideRightGift for use after a banner's fade-out;
     * onGiftNotice builds one that carries the replacing item, and auto-hides pass null.
     */
    interface OnBannerHiddenListener {
        void onBannerHidden();
    }
}
