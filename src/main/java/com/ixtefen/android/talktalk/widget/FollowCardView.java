/*
 * Card that shows a participant's name and viewer count, a rounded avatar and a blurred
 * full-screen background image, and records the follow state for that participant. The child views
 * are package-private fields that this code reads but never assigns, so they must be set before
 * any setter or bind method runs. initDependencies must also run before setIcon, because it
 * creates the Picasso target that setIcon loads into. bindParticipant and bindFollowResult both
 * store a new followStatus and then call refreshFollowState.
 */
package com.ixtefen.android.talktalk.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.path.android.jobqueue.JobManager;
import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.plugin.data.MyProfile;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.di.AppContext;
import com.ixtefen.android.talktalk.plugin.util.RoundedTransformation;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtil;
import com.ixtefen.android.talktalk.plugin.util.TextFormatUtil;
import com.ixtefen.android.talktalk.plugin.util.UiUtil;
import com.ixtefen.android.talktalk.protocol.FollowStatus;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class FollowCardView extends RelativeLayout{
    TextView viewersView;
    ImageView avatarView;
    TextView singerNameView;
    ImageView backgroundView;
    Button closeButton;
    /**
     * Kept in a field because Picasso holds a Target only weakly, and a target referenced nowhere
     * else could be collected before the image arrives.
     */
    private Target iconTarget;
    /**
     * -1 marks that no participant is bound.
     */
    private int participantId = -1;
    private FollowStatus followStatus;
    JobManager followManager;
    MyProfile userSettings;

    public FollowCardView(Context context) {
        super(context);
    }

    public FollowCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FollowCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FollowCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Pulls shared objects from the AppContext singleton and creates the background target; this
     * must run before setIcon, since iconTarget is assigned only here.
     */
    protected void initDependencies() {
        followManager = AppContext.getInstance().getAnalytics();
        userSettings = AppContext.getInstance().getMyProfile();
        iconTarget = new FollowBackgroundTarget(this);
    }

    public void setOnCloseListener(OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }

    /**
     * The image is downscaled to at most the screen size, and onlyScaleDown leaves smaller images
     * unenlarged. It goes to FollowBackgroundTarget rather than an ImageView so it can be blurred
     * before display.
     */
    public void setIcon(String url) {
        Picasso.with(getContext())
                .load(url)
                .resize(ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight())
                .onlyScaleDown()
                .into(iconTarget);
    }
    public void setAvatar(String url) {
        Picasso.with(getContext())
                .load(url)
                .transform(new RoundedTransformation(getResources().getDimensionPixelSize(R.dimen.button_radius)))
                .into(avatarView);
    }

    private void refreshFollowState() {
        if (!userSettings.isGuest() && participantId != -1 && followStatus == FollowStatus.FS_FOLLOW) {
        }
    }

    public void bindParticipant(FollowStatus status, Participant participant, int number) {
        // A null participant, or one whose userId is -1, leaves the name and viewer texts as they
        // were.
        participantId = participant != null ? participant.userId : -1;
        if (participantId != -1) {
            singerNameView.setText(participant.displayName);
            viewersView.setText(formatStat(number, R.string.tt_viewers));
        }
        // A null status keeps the previous followStatus and skips the refresh.
        if (status != null) {
            followStatus = status;
            refreshFollowState();
        }
    }


    public void setSingerName(String name) {
        singerNameView.setText(name);
    }

    /**
     * A null result is treated as a failed follow request and only shows a snackbar. Otherwise the
     * status in result.first is stored, and the Integer in result.second is not used.
     */
    public void bindFollowResult(Pair<FollowStatus, Integer> result) {
        if (result == null) {
            UiUtil.showSnackbar(viewersView, R.string.tt_follow_error);
        } else {
            followStatus = result.first;
            refreshFollowState();
        }
    }

    /**
     * Builds a two-line label: the formatted number, then the title string. The bold 26dp spans
     * cover only the first line. For example, if formatNumber returns "128", offset is 3, so
     * characters 0 to 2 are styled while the newline and title keep the TextView's own style.
     */
    private SpannableString formatStat(int number, int titleId) {
        String time = TextFormatUtil.formatNumber(number);
        String title = getResources().getString(titleId);
        SpannableString spannableString = new SpannableString(time + "\n" + title);
        int offset = time.length();
        spannableString.setSpan(new AbsoluteSizeSpan(ScreenUtil.dpToPx(26)), 0, offset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, offset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
