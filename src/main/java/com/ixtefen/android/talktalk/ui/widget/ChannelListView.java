/*
 * Base channel list screen that holds a pull-to-refresh container, a list and an empty-state panel
 * with an icon and text. It switches that panel between a network-error tip, a no-live-show tip
 * and hidden.
 */
package com.ixtefen.android.talktalk.ui.widget;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtefen.android.talktalk.R;

public class ChannelListView extends CoordinatorLayout {

    /**
     * These fields are package-private and are not set here. HotChannelView assigns them after
     * inflating its layout, so the show and hide methods work only after that binding.
     */
    SwipeRefreshLayout popularPage;
    RecyclerView subChannelList;
    ViewGroup emptyView;
    ImageView tipsImage;
    TextView tipsText;

    public ChannelListView(Context context) {
        super(context);
    }

    public ChannelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChannelListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SwipeRefreshLayout getPopularPage() {
        return popularPage;
    }

    public RecyclerView getSubChannelList() {
        return subChannelList;
    }

    public void showNetworkError() {
        emptyView.setVisibility(VISIBLE);
        tipsImage.setImageResource(R.drawable.tips_wifi_error_icon);
        tipsText.setText(getContext().getString(R.string.tt_network_poor_message));
    }

    public void showEmpty() {
        emptyView.setVisibility(VISIBLE);
        // Clears any icon left by showNetworkError, so only the text shows.
        tipsImage.setImageDrawable(null);
        tipsText.setText(R.string.tt_home_no_live_show);
    }

    public void hideEmpty() {
        emptyView.setVisibility(GONE);
    }
}
