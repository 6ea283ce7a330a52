/*
 * Panel that summarizes a stream: its name, duration, two formatted counts, a rounded avatar and a
 * blurred full-screen background. Callers must run initTarget before setIcon so the Picasso target
 * exists, and the package-private child views must be assigned before binding. bindStats fills the
 * texts from a CurrentMobileStreamStats and then reveals statsLayout. setIcon hands the image to
 * StatsBackgroundTarget, which writes it into backgroundView.
 */
package com.ixtefen.android.talktalk.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.plugin.data.CurrentMobileStreamStats;
import com.ixtefen.android.talktalk.plugin.util.RoundedTransformation;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtil;
import com.ixtefen.android.talktalk.plugin.util.TextFormatUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class StreamStatsView extends RelativeLayout{
    TextView viewersView;
    TextView goldView;
    ImageView avatarView;
    TextView nameView;
    TextView timeView;
    ImageView backgroundView;
    Button closeButton;
    LinearLayout statsLayout;
    /**
     * Held in a field so the target stays reachable while Picasso, which keeps targets weakly,
     * loads the image.
     */
    private Target iconTarget;

    public StreamStatsView(Context context) {
        super(context);
    }

    public StreamStatsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StreamStatsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public StreamStatsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * This is the only place iconTarget is assigned, so it must run before setIcon.
     */
    protected void initTarget() {
        iconTarget = new StatsBackgroundTarget(this);
    }

    public void setOnCloseListener(OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }

    /**
     * Null or empty urls are skipped, leaving the current background. Otherwise the image is
     * downscaled to fit the screen before it is blurred.
     */
    public void setIcon(String url) {
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(getContext())
                    .load(url)
                    .resize(ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight())
                    .onlyScaleDown()
                    .into(iconTarget);
        }
    }

    public void setAvatar(String url) {
        Picasso.with(getContext())
                .load(url)
                .transform(new RoundedTransformation(getResources().getDimensionPixelSize(R.dimen.button_radius)))
                .into(avatarView);
    }


    public void bindStats(CurrentMobileStreamStats stats) {
        // A null stats object leaves every view as it was, including statsLayout's visibility.
        if (stats == null) {
            return;
        }
        String time = stats.getDuration();
        if (TextUtils.isEmpty(time)) {
            // INVISIBLE rather than GONE keeps the time row's space in the layout when there is no
            // duration.
            timeView.setVisibility(INVISIBLE);
        }
        else {
            String timeStat = getContext().getString(R.string.tt_time_title, time);
            timeView.setText(timeStat);
            timeView.setVisibility(VISIBLE);
        }
        nameView.setText(stats.getStreamName());

        // The viewer label is filled from getSentPackets and the gold label from getReceivedCount.
        SpannableString viewerString = formatStat(stats.getSentPackets(), R.string.tt_viewers);
        viewersView.setText(viewerString);
        SpannableString goldString = formatStat(stats.getReceivedCount(), R.string.tt_new_gold);
        goldView.setText(goldString);
        // Revealed only after the time, name and both stat texts are set in this call.
        statsLayout.setVisibility(VISIBLE);
    }

    /**
     * Same layout as the card's label: the number in bold at 26dp on the first line, with the
     * title below it unstyled. For example, a 4-character number gives offset 4, so the spans
     * cover characters 0 to 3.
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
