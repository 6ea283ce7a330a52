/*
 * Concrete channel list that inflates its own layout into ChannelListView and binds that class's
 * list, refresh and empty-state fields by id. Each constructor registers this view with its
 * private notifier. onFinishInflate inflates the layout once, then fires the notifier so
 * onViewChanged looks up the views. create builds the view from code and calls onFinishInflate
 * itself, because the framework calls it only after XML inflation.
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

public final class HotChannelView extends ChannelListView implements OnViewChangedListener {

    /**
     * Stops the layout being inflated twice when onFinishInflate runs from both create and the
     * framework.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier inflateNotifier = new OnViewChangedNotifier();

    public HotChannelView(Context context) {
        super(context);
        initInjector();
    }

    public HotChannelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjector();
    }

    public HotChannelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInjector();
    }

    public static ChannelListView create(Context context) {
        HotChannelView view = new HotChannelView(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.hot_channel_view_layout, this);
            inflateNotifier.notifyViewChanged(this::findViewById);
        }
        super.onFinishInflate();
    }

    private void initInjector() {
        // Installs this view's notifier as the current one for the registration only, then
        // restores the previous notifier for other views.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(inflateNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        tipsText = (TextView) viewFinder.findViewById(R.id.tipsEmpty);
        tipsImage = (ImageView) viewFinder.findViewById(R.id.imgEmpty);
        subChannelList = (RecyclerView) viewFinder.findViewById(R.id.ttSubChannelList);
        popularPage = (SwipeRefreshLayout) viewFinder.findViewById(R.id.ttSwipeRefresh);
        emptyView = (ViewGroup) viewFinder.findViewById(R.id.emptyView);
    }
}
