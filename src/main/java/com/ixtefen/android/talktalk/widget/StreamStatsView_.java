/*
 * Subclass that inflates the stats card layout into itself on the first onFinishInflate and looks
 * up its child views into the fields StreamStatsView declares. It then calls initTarget once all
 * of them are set. The base class's onFinishInflate runs last.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtefen.android.talktalk.R;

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
        // The flag makes any later call skip inflation, which would otherwise add a second copy of
        // the layout's children to this view.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.stream_stats_view_layout, this);
            backgroundView = (ImageView) findViewById(R.id.ttStatsBackground);
            avatarView = (ImageView) findViewById(R.id.ttStatsAvatar);
            nameView = (TextView) findViewById(R.id.ttStatsName);
            timeView = (TextView) findViewById(R.id.ttStatsTime);
            statsLayout = (LinearLayout) findViewById(R.id.ttStatsLayout);
            viewersView = (TextView) findViewById(R.id.ttStatsViewers);
            goldView = (TextView) findViewById(R.id.ttStatsGold);
            closeButton = (Button) findViewById(R.id.ttStatsClose);
            // Called only after every field above has been assigned.
            initTarget();
        }
        // The parent's onFinishInflate runs after binding, so the bound fields are already set
        // when it runs.
        super.onFinishInflate();
    }
}
