/*
 * Builds the live-stream screen in code. The constructor registers the view with its own
 * OnViewChangedNotifier, and create() triggers inflation. The notifier then calls onViewChanged
 * with a lookup backed by findViewById. onViewChanged fills the view fields inherited from
 * MobileStreamLayout, attaches a small listener per control that calls back into this view, and
 * finally calls setupViews. The inflated flag makes sure inflation happens once.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtefen.android.talktalk.R;

import de.hdodenhof.circleimageview.CircleImageView;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MobileStreamView extends MobileStreamLayout implements OnViewChangedListener {
    /**
     * Private notifier that only this view registers with, so notifyViewChanged reaches this
     * view's onViewChanged.
     */
    private final OnViewChangedNotifier binder = new OnViewChangedNotifier();
    private boolean inflated = false;

    public MobileStreamView(Context context, boolean push) {
        super(context, push);
        // Registration has to happen here, before create() calls onFinishInflate, or
        // notifyViewChanged would find no listener.
        createGiftPopup();
    }

    /**
     * Views built in code get no inflation callback from a layout inflater, so create() calls
     * onFinishInflate itself and the fields are bound before it returns.
     */
    public static MobileStreamLayout create(Context context, boolean push) {
        MobileStreamView view = new MobileStreamView(context, push);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a later call, such as one from the framework, from inflating the layout
        // again and adding duplicate children.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.mobile_stream_layout, this);
            // Runs after inflate, so every id lookup in onViewChanged sees the newly added
            // children.
            binder.notifyViewChanged(this::findViewById);
        }
        super.onFinishInflate();
    }

    // registers this view for view-changed notifications
    private void createGiftPopup() {
        // replaceNotifier installs binder as the current notifier and returns the one it replaced.
        // Registration therefore lands on binder, and restoring the previous notifier leaves it
        // untouched.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(binder);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public void onViewChanged(HasViews view) {
        // Several lines assign the same view to a local and to a field; the locals are used below
        // for the null checks and listeners.
        CircleImageView avatarView = singerAvatar = (CircleImageView) view.findViewById(R.id.ttSingerAvatar);
        unreadBar = (LinearLayout) view.findViewById(R.id.ttUnreadLayout);
        leftGiftBanner = (TTMobileGiftNotification) view.findViewById(R.id.ttGiftNotification1);
        shareButton = (ImageButton) view.findViewById(R.id.ttShareButton);
        followButton = (ImageButton) view.findViewById(R.id.ttFollowButton);
        singerBlock = (LinearLayout) view.findViewById(R.id.ttSingerLayout);
        ImageButton sendButton = emojiButton = (ImageButton) view.findViewById(R.id.ttSendButton);
        messageList = (RecyclerView) view.findViewById(R.id.ttChatView);
        ImageButton pushButton = (ImageButton) view.findViewById(R.id.ttPushButton);
        memberCountText = (TextView) view.findViewById(R.id.ttCcu);
        View onlineBarMask = followWrapper = view.findViewById(R.id.tt_online_bar_mask);
        unreadText = (TextView) view.findViewById(R.id.ttUnreadMessage);
        ImageButton optionButton = giftButton = (ImageButton) view.findViewById(R.id.ttOptionButton);
        rootLayout = (RelativeLayout) view.findViewById(R.id.ttBroadcastLayout);
        extraPanel = (LinearLayout) view.findViewById(R.id.ttButtonSection);
        messageInput = (TTEditText) view.findViewById(R.id.ttMessageContent);
        giftPanel = (LinearLayout) view.findViewById(R.id.ttSendMessageWrapper);
        ImageButton giftListButton = liveToolButton = (ImageButton) view.findViewById(R.id.ttShowGiftList);
        LinearLayout roomInfoLayout = singerInfoBlock = (LinearLayout) view.findViewById(R.id.ttRoomInfo);
        rightGiftBanner = (TTMobileGiftNotification) view.findViewById(R.id.ttGiftNotification2);
        singerName = (TextView) view.findViewById(R.id.ttSingerName);
        onlineBar = (TTOnlineBar) view.findViewById(R.id.ttUserList);

        // Initialise listeners
        if (shareButton != null) {
            shareButton.setOnClickListener(new ShareClickListener(this));
        }

        // Each listener is attached only when findViewById found the view, since it returns null
        // for ids absent from the inflated layout.
        if (avatarView != null) {
            // The avatar and the room-info block both lead to notifySingerClicked.
            avatarView.setOnClickListener(new AvatarClickListener(this));
        }

        if (roomInfoLayout != null) {
            roomInfoLayout.setOnClickListener(new RoomInfoClickListener(this));
        }

        if (followButton != null) {
            followButton.setOnClickListener(new FollowClickListener(this));
        }

        if (giftListButton != null) {
            giftListButton.setOnClickListener(new GiftListClickListener(this));
        }

        if (optionButton != null) {
            optionButton.setOnClickListener(new OptionClickListener(this));
        }

        if (onlineBarMask != null) {
            onlineBarMask.setOnClickListener(new MaskClickListener(this));
        }

        if (pushButton != null) {
            pushButton.setOnClickListener(new PushClickListener(this));
        }

        // Rankings is kept as guardianButton, which setIsStreamer shows or hides.
        View rankings = guardianButton = (ImageButton) view.findViewById(R.id.ttRankingsLayout);

        if (rankings != null) {
            rankings.setOnClickListener(new RankingsClickListener(this));
        }

        if (sendButton != null) {
            sendButton.setOnClickListener(new SendClickListener(this));
        }
        // Called last, so every field above is assigned by the time it runs.
        setupViews();
    }
}
