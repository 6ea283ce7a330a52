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

/**
 * The discovery page: a refreshable channel list with an empty state. A subclass assigns the
 * fields; the show and hide methods need them.
 */
public class EmptyStateView extends CoordinatorLayout {

    TextView emptyText;
    ViewGroup emptyContainer;
    ImageView emptyIcon;
    SwipeRefreshLayout discoveryPage;
    RecyclerView discoveryList;

    public EmptyStateView(Context context) {
        super(context);
    }

    public EmptyStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SwipeRefreshLayout getDiscoveryPage() {
        return discoveryPage;
    }

    public RecyclerView getDiscoveryList() {
        return discoveryList;
    }

    /** No live show: the plain empty state, without the network icon. */
    public void showNoLiveShow() {
        emptyContainer.setVisibility(VISIBLE);
        emptyIcon.setImageDrawable(null);
        emptyText.setText(R.string.tt_home_no_live_show);
    }

    public void showPoorNetwork() {
        emptyContainer.setVisibility(VISIBLE);
        emptyIcon.setImageResource(R.drawable.tips_wifi_error_icon);
        emptyText.setText(R.string.tt_network_poor_message);
    }

    public void hideEmptyState() {
        emptyContainer.setVisibility(GONE);
    }
}
