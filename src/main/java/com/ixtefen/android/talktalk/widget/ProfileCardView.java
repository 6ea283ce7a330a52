/*
 * A LinearLayout that shows a user's profile card inside a PopupWindow centred over an anchor
 * view. Subclasses bind the view fields and then call setupPopup. Callers fill the card through
 * setParticipant, setIsDj, updateFollowStatus, updateFollowingCount and setGuardians, and open it
 * with showPopup. Follow and unfollow clicks reach the ProfileCardListener only for a DJ card.
 * Showing and dismissing the popup are reported to the same listener through showPopup and
 * PopupDismissListener.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.plugin.data.AvatarUrl;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtil;
import com.ixtefen.android.talktalk.plugin.util.TextFormatUtil;
import com.ixtefen.android.talktalk.plugin.util.UiUtil;
import com.ixtefen.android.talktalk.protocol.ChannelWeeklyTopGuardians;
import com.ixtefen.android.talktalk.protocol.FollowStatus;
import com.ixtefen.android.talktalk.protocol.Guardian;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileCardView extends LinearLayout {

    ImageView avatar;
    TextView nameText;
    TextView followingCount;
    TextView fansCount;
    FrameLayout followingLayout;
    FrameLayout followLayout;
    LinearLayout followStats;
    CircleImageView goldFan;
    CircleImageView silverFan;
    CircleImageView bronzeFan;
    ImageView goldIcon;
    ImageView bronzeIcon;
    ImageView silverIcon;

    /**
     * Stays null until setupPopup runs; showPopup needs it, while dismissPopup tolerates null.
     */
    private PopupWindow popupWindow;
    private View anchorView;
    private final boolean isSelf;
    /**
     * Stays false until setIsDj(true) is called; follow and unfollow notifications and
     * follow-button changes only happen for a DJ.
     */
    private boolean isDj;
    /**
     * Set by setParticipant; updateFollowingCount accepts counts only for this user id.
     */
    private int participantId;
    /**
     * Package-private so PopupDismissListener can reach it; it may be null, and every use checks
     * for that.
     */
    ProfileCardListener listener;

    public ProfileCardView(Context context, View anchorView, boolean isSelf, ProfileCardListener listener) {
        super(context);
        this.anchorView = anchorView;
        this.listener = listener;

        this.isSelf = isSelf;

    }

    /**
     * A transparent background with outside touches enabled lets a tap outside the card dismiss
     * it; focusable lets the popup take key events.
     */
    public void setupPopup() {
        popupWindow = new PopupWindow(this, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), android.R.color.transparent)));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popupWindow.setElevation(10);
        }

        popupWindow.setOnDismissListener(new PopupDismissListener(this));

    }

    public void setParticipant(Participant mp) {
        nameText.setText(mp.displayName);
        // Shows "-" until updateFollowingCount supplies a count for this same user.
        followingCount.setText("-");
        participantId = mp.userId;
        String avatarUrl = mp.avatarUrl;
        // An empty or null URL loads the default avatar directly instead of a remote image.
        if (!TextUtils.isEmpty(avatarUrl)) {
            Picasso.with(getContext())
                    .load(avatarUrl)
                    .placeholder(R.drawable.avatar_normal_icon_s)
                    .into(avatar);
        } else {
            Picasso.with(getContext())
                    .load(R.drawable.avatar_normal_icon_s)
                    .into(avatar);
        }


    }

    public void updateFollowingCount(int count, int userId) {
        // Counts for any other user id are ignored; e.g. a count for user 7 while participantId is
        // 9 changes nothing.
        if (userId == participantId) {
            followingCount.setText(TextFormatUtil.formatCount(count));
        }
    }

    public void setIsDj(boolean isDj) {
        this.isDj = isDj;
        // Only the non-DJ case changes views: fans shows "-", both follow buttons are hidden, and
        // the guardian slots show medal images with their rank icons hidden.
        if (!isDj) {
            fansCount.setText("-");
            followLayout.setVisibility(GONE);
            followingLayout.setVisibility(GONE);

            goldFan.setImageResource(R.drawable.topfan_gold_icon);
            goldIcon.setVisibility(INVISIBLE);
            silverFan.setImageResource(R.drawable.topfan_silver_icon);
            silverIcon.setVisibility(INVISIBLE);
            bronzeFan.setImageResource(R.drawable.topfans_bronze_icon);
            bronzeIcon.setVisibility(INVISIBLE);
        }

    }

    void closeProfile() {
        dismissPopup();

    }

    void notifyFollow() {
        // Clicks on a non-DJ card, or with no listener, do nothing.
        if (isDj && listener != null) {
            listener.onFollow();
        }
    }

    void notifyUnfollow() {
        if (isDj && listener != null) {
            listener.onUnfollow();
        }
    }

    public void resetStatus() {

    }

    /** The follow or unfollow request got no answer: the buttons stay as they were. */
    public void onFollowFailed() {
        UiUtil.showSnackbar(this, R.string.tt_follow_error);
    }

    /**
     * The Pair's second value is unboxed to int, so it must not be null.
     */
    public void updateFollowStatus(Pair<FollowStatus, Integer> statusAndFan) {
        resetStatus();

        FollowStatus status = statusAndFan.first;
        int fans = statusAndFan.second;
        fansCount.setText(TextFormatUtil.formatCount(fans));
        // The follow buttons only switch for a DJ who is not the viewer; FS_FOLLOW shows the
        // following button, and every other status shows the follow button.
        if (!isSelf && isDj) {
            if (status == FollowStatus.FS_FOLLOW) {
                followLayout.setVisibility(GONE);
                followingLayout.setVisibility(VISIBLE);
            } else {
                followLayout.setVisibility(VISIBLE);
                followingLayout.setVisibility(GONE);

            }

        }


    }

    /**
     * Entries 0, 1 and 2 fill the gold, silver and bronze slots in that order; any slot without an
     * entry keeps its current image.
     */
    public void setGuardians(ChannelWeeklyTopGuardians guardians) {
        if (guardians != null && guardians.guardians != null) {
            if (guardians.guardians.size() > 0) {
                loadGuardian(goldFan, goldIcon, guardians.guardians.get(0));
            }
            if (guardians.guardians.size() > 1) {
                loadGuardian(silverFan, silverIcon, guardians.guardians.get(1));
            }
            if (guardians.guardians.size() > 2) {
                loadGuardian(bronzeFan, bronzeIcon, guardians.guardians.get(2));
            }
        }
    }

    private void loadGuardian(CircleImageView fanView, ImageView fanIcon, Guardian guardian) {
        // A guardian without an icon leaves its slot unchanged.
        if (guardian != null && guardian.icon != null) {
            // uid in the high 32 bits, icon id in the low bits
            long data = guardian.icon;
            // For example, uid 5 and icon 7 give (5 << 32) | 7 = 21474836487.
            data |= (((long) guardian.uid.intValue()) << 32);
            String url = new AvatarUrl(1, data).buildUrl();


            // An empty URL falls back to the default avatar image.
            if (!TextUtils.isEmpty(url)) {
                Picasso.with(getContext())
                        .load(url)
                        .placeholder(R.drawable.avatar_normal_icon_s)
                        .into(fanView);
            } else {
                fanView.setImageResource(R.drawable.avatar_normal_icon_s);
            }

            fanIcon.setVisibility(VISIBLE);

            // A null vip flag counts as not VIP; a VIP gets a 2 dp coloured border.
            if (guardian.vip != null && guardian.vip) {
                fanView.setBorderWidth(ScreenUtil.dpToPx(2));
                fanView.setBorderColor(ContextCompat.getColor(getContext(), R.color.vip_avatar_border));

            }
        }
    }

    /**
     * Requires setupPopup to have run first; the popup is centred in the anchor view's window, and
     * the listener is told once it is shown.
     */
    public void showPopup() {
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);


        if (listener != null) {
            listener.onShow();
        }

    }

    public void dismissPopup() {
        // Does nothing if the popup was never built or is already hidden.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * onFollow and onUnfollow fire only for a DJ card; onDismiss comes from the popup's dismiss
     * listener.
     */
    public interface ProfileCardListener {
        void onFollow();

        void onUnfollow();

        void onShow();

        void onDismiss();
    }
}
