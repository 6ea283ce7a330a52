package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtefen.android.talktalk.plugin.ResourceIds;

/**
 * Inflates the stats card's layout into StreamStatsView and binds its fields once inflation
 * finishes; the layouts name this class.
 */
public final class StreamStatsView_ extends StreamStatsView {

    private boolean inflated = false;

    public StreamStatsView_(Context context) {
        super(context);
    }

    public StreamStatsView_(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StreamStatsView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), ResourceIds.LayoutIds.stream_stats_view_layout, this);
            backgroundView = (ImageView) findViewById(ResourceIds.IdRes.ttStatsBackground);
            avatarView = (ImageView) findViewById(ResourceIds.IdRes.ttStatsAvatar);
            nameView = (TextView) findViewById(ResourceIds.IdRes.ttStatsName);
            timeView = (TextView) findViewById(ResourceIds.IdRes.ttStatsTime);
            statsLayout = (LinearLayout) findViewById(ResourceIds.IdRes.ttStatsLayout);
            viewersView = (TextView) findViewById(ResourceIds.IdRes.ttStatsViewers);
            goldView = (TextView) findViewById(ResourceIds.IdRes.ttStatsGold);
            closeButton = (Button) findViewById(ResourceIds.IdRes.ttStatsClose);
            initTarget();
        }
        super.onFinishInflate();
    }
}
