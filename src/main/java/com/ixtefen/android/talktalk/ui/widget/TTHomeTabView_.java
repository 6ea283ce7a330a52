/*
 * Home tab that inflates its layout into ChannelPageLayout and binds the reminder, pager and
 * discovery page. It sets a click on the reminder that reruns onShown. The constructors register
 * the view with its private notifier, and onFinishInflate does the one-time inflation.
 */
package com.ixtefen.android.talktalk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.widget.TTViewPager;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TTHomeTabView_ extends ChannelPageLayout implements OnViewChangedListener {

    private boolean inflated = false;
    private final OnViewChangedNotifier inflateNotifier = new OnViewChangedNotifier();

    public TTHomeTabView_(Context context) {
        super(context);
        initInjector();
    }

    public TTHomeTabView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjector();
    }

    public TTHomeTabView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInjector();
    }

    @Override
    public void onFinishInflate() {
        // Guarded so that a repeated onFinishInflate does not add the layout twice.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.home_tab_view_layout, this);
            inflateNotifier.notifyViewChanged(this::findViewById);
        }
        super.onFinishInflate();
    }

    private void initInjector() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(inflateNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        reminderView = viewFinder.findViewById(R.id.tt_channel_reload_reminder);
        pager = (TTViewPager) viewFinder.findViewById(R.id.ttPopularPager);
        discoveryPage = (EmptyStateView) viewFinder.findViewById(R.id.ttDiscoveryView);
        if (reminderView != null) {
            reminderView.setOnClickListener(new ReloadClickListener(this));
        }
        // Runs after the three fields are bound, so initialize can use them.
        initialize();
    }
}
