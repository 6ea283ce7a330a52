/*
 * Discovery list view that inflates its layout into EmptyStateView and binds that class's
 * empty-state, refresh container and list fields by id. The constructors register this view with a
 * private notifier. onFinishInflate inflates once and fires the notifier, which calls
 * onViewChanged with findViewById.
 */
package com.ixtefen.android.talktalk.ui.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtefen.android.talktalk.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TTDiscoveryChannelView_ extends EmptyStateView implements OnViewChangedListener {

    private boolean inflated = false;
    private final OnViewChangedNotifier inflateNotifier = new OnViewChangedNotifier();

    public TTDiscoveryChannelView_(Context context) {
        super(context);
        initInjector();
    }

    public TTDiscoveryChannelView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjector();
    }

    public TTDiscoveryChannelView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInjector();
    }

    @Override
    public void onFinishInflate() {
        // The flag makes inflation and binding happen only once, even if onFinishInflate runs
        // again.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.discovery_channel_view_layout, this);
            inflateNotifier.notifyViewChanged(this::findViewById);
        }
        super.onFinishInflate();
    }

    private void initInjector() {
        // Swaps in this view's notifier only for the registration, then restores the previous one
        // so other views are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(inflateNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        // A lookup that misses leaves its field null, and no check follows.
        emptyText = (TextView) viewFinder.findViewById(R.id.tipsEmpty);
        emptyContainer = (ViewGroup) viewFinder.findViewById(R.id.emptyView);
        emptyIcon = (ImageView) viewFinder.findViewById(R.id.imgEmpty);
        discoveryPage = (SwipeRefreshLayout) viewFinder.findViewById(R.id.ttSwipeRefresh);
        discoveryList = (RecyclerView) viewFinder.findViewById(R.id.tt_discovery_list);
    }
}
