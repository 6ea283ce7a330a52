/*
 * Hosts the channel home screen: a two-page pager (hot and following) plus a separate discovery
 * grid, each inside a pull-to-refresh layout and backed by a channel adapter. initialize must run
 * first, because it wires the pages, adapters, a main-thread handler and the refresh and page
 * listeners. Loads queue background jobs on the job manager and switch on the matching spinner.
 * The setters and onRefreshFailed later switch it off, and each delivered result stamps a
 * ten-minute expiry time for its tab. The periodic task and page changes compare those times with
 * the clock, loading empty tabs and showing a reload reminder over stale ones, which the
 * scroll-driven reminder methods then move.
 */
package com.ixtefen.android.talktalk.ui.widget;

import android.support.v4.content.ContextCompat;
import com.path.android.jobqueue.JobManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.application.TalkTalkApplication;
import com.ixtefen.android.talktalk.plugin.data.ChannelItem;
import com.ixtefen.android.talktalk.plugin.data.MyProfile;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtil;
import com.ixtefen.android.talktalk.protocol.RequestChannelList;
import com.ixtefen.android.talktalk.task.GetFollowInfoTask;
import com.ixtefen.android.talktalk.task.RequestChannelsJob;
import com.ixtefen.android.talktalk.ui.ChannelAdapter;
import com.ixtefen.android.talktalk.ui.HomeActivity;
import com.ixtefen.android.talktalk.util.ToastUtil;
import com.ixtefen.android.talktalk.widget.TTViewPager;

import java.util.ArrayList;

/**
 * Pager visibility decides which mode is active: visible means the hot and following pair is on
 * screen, gone means discovery is.
 */
public class ChannelPageLayout extends CoordinatorLayout {
    private ChannelListView hotPage;
    private FollowingView followingPage;

    /**
     * discoveryPage, pager and reminderView are used in initialize without being assigned there,
     * so they must already be set when it runs.
     */
    EmptyStateView discoveryPage;

    TTViewPager pager;

    SwipeRefreshLayout pageHot;

    SwipeRefreshLayout pageFollowing;

    SwipeRefreshLayout pageDiscovery;

    /**
     * Receives every channel and follow-info job queued by the load methods.
     */
    JobManager requestBus;

    /**
     * Read on each following load; a guest session never gets a follow-info job queued.
     */
    MyProfile userSession;

    private RecyclerView hotList;
    private RecyclerView discoveryList;

    View reminderView;

    //adapter will be created when initialize is called!
    private ChannelAdapter hotAdapter;
    private ChannelAdapter discoveryAdapter;
    private ChannelAdapter followingAdapter;

    Handler handler;
    Runnable autoRefreshTask;
    final static long CHANNEL_EXPIRY_DURATION = 10 * 60 * 1000;//expire in 10 minutes
    /**
     * -1 marks a tab that has never received data; because it is always at or below the current
     * clock, loadExpiredChannels treats such tabs as expired and loads them.
     */
    long hotExpireTime = -1;
    long discoveryExpireTime = -1;
    long followingExpireTime = -1;
    /**
     * Rest y position used by the reminder animation methods, filled at the end of initialize.
     */
    private int reminderMarginTop;

    /**
     * Posted by scheduleReminderHide and cancelled by showReminder and stopAutoRefresh.
     */
    private Runnable reminderHideTask;
    private boolean autoRefreshing = false;

    /**
     * Twenty seconds between runs of AutoRefreshTask, which reposts itself with this delay.
     */
    static final long AUTO_REFRESH_DELAY_MS = 20000;

    public ChannelPageLayout(Context context) {
        super(context);
    }

    public ChannelPageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChannelPageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must run before any other method here: the adapters, handler, listeners and page fields stay
     * null until it does.
     */
    public void initialize() {
        TalkTalkApplication.getAppComponent().inject(this);

        pager.setAdapter(new ChannelPagerAdapter());
        // With only two pages, a limit of 2 keeps both the hot and following views attached
        // instead of tearing one down when it is off screen.
        pager.setOffscreenPageLimit(2);
        hotPage = HotChannelView.create(getContext());
        followingPage = InflatedFollowingView.create(getContext());
        pager.addOnPageChangeListener(new PageChangeListener(this));

        pageHot = hotPage.getPopularPage();
        hotList = hotPage.getSubChannelList();

        pageFollowing = followingPage.getFollowingPage();
        pageDiscovery = discoveryPage.getDiscoveryPage();
        discoveryList = discoveryPage.getDiscoveryList();

        // Main-looper handler, so the auto-refresh and reminder tasks touch views on the UI
        // thread.
        handler = new Handler(Looper.getMainLooper());

        Resources resources = getResources();

        int containerHeight = resources.getDimensionPixelSize(R.dimen.toolbar_height);
        // The spinner starts at the toolbar's bottom edge and settles 40dp lower; for example,
        // with a 168px toolbar and dpToPx(40) returning 60, it travels from 168 to 228.
        int defaultOffset = containerHeight + ScreenUtil.dpToPx(40);
        pageHot.setProgressViewOffset(false, containerHeight, defaultOffset);
        pageDiscovery.setProgressViewOffset(false, containerHeight, defaultOffset);
        pageFollowing.setProgressViewOffset(false, containerHeight, defaultOffset);

        pageHot.setOnRefreshListener(new HotRefreshListener(this));
        pageDiscovery.setOnRefreshListener(new DiscoveryRefreshListener(this));
        pageFollowing.setOnRefreshListener(new FollowingRefreshListener(this));

        LayoutParams params = (CoordinatorLayout.LayoutParams) reminderView.getLayoutParams();
        // Adds the dimension to whatever top margin the layout already set, then keeps the
        // reminder hidden until a stale tab shows it.
        params.topMargin += resources.getDimensionPixelSize(R.dimen.reload_reminder_margin_top);
        reminderView.setLayoutParams(params);
        reminderView.setVisibility(GONE);
        autoRefreshTask = new AutoRefreshTask(this);

        reminderHideTask = new ExpiryUpdater(this);

        hotList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        hotList.setHasFixedSize(true);
        hotList.addItemDecoration(new ChannelAdapter.SectionDecoration(
                resources.getDimensionPixelSize(R.dimen.channel_item_padding),
                ContextCompat.getColor(getContext(), R.color.hot_channel_separation_background),
                1,
                ContextCompat.getColor(getContext(), R.color.hot_channel_separation_line)));
        // Hot items take the full screen width as their item width.
        hotAdapter = new ChannelAdapter(getContext(), ScreenUtil.getScreenWidth(), 0, R.layout.sub_channel_item_layout);
        hotList.setAdapter(hotAdapter);

        discoveryList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        discoveryList.setHasFixedSize(true);
        // Each of the two grid columns gets half the screen width, for example 540px on a
        // 1080px-wide screen; integer division drops an odd pixel.
        discoveryAdapter = new ChannelAdapter(getContext(), ScreenUtil.getScreenWidth() / 2, 1, R.layout.discovery_channel_item_layout);
        discoveryList.addItemDecoration(new ChannelAdapter.SpacingDecoration(ScreenUtil.dpToPx(2)));
        discoveryList.setAdapter(discoveryAdapter);

        // The following adapter is owned by the following view rather than built here, but the
        // refresh logic still checks it for emptiness.
        followingAdapter = followingPage.getAdapter();

        reminderMarginTop = getResources().getDimensionPixelSize(R.dimen.reload_reminder_margin_top);
    }

    /**
     * Checks only the visible tab. Empty data loads without forcing; expired data only shows the
     * reminder. The pager's visibility tells it apart from discovery.
     */
    void refreshStaleChannels() {
        long now = System.currentTimeMillis();
        //hot or following tab
        if (pager.getVisibility() == View.VISIBLE) {
            // Item 0 is hot and item 1 is following. For example, hot data delivered at time t
            // expires at t + 600000 ms; a check after that only shows the reminder and leaves the
            // data in place.
            if (pager.getCurrentItem() == 0) {
                if (hotAdapter.isEmpty()) {
                    loadHotChannels(false);
                } else if (hotExpireTime <= now) {
                    showReminder();
                }
            } else if (pager.getCurrentItem() == 1) {
                if (followingAdapter.isEmpty()) {
                    loadFollowingChannels(false);
                } else if (followingExpireTime <= now) {
                    showReminder();
                }
            }
        } else {
            //discovery tab
            if (discoveryAdapter.isEmpty()) {
                loadDiscoveryChannels(false);
            } else if (discoveryExpireTime <= now) {
                showReminder();
            }
        }
    }

    /**
     * Hides the reminder, then loads every tab whose expiry has passed, not only the visible one;
     * the loads are not forced, so tabs already refreshing are skipped.
     */
    void onShown() {
        hideReminder();
        loadExpiredChannels();
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
    }

    /**
     * The first run happens on the next pass of the main loop, and AutoRefreshTask then repeats it
     * at 20-second intervals. Calling this twice queues two copies, but the first to run removes
     * the other before reposting, so one cycle remains.
     */
    public void startAutoRefresh() {
        handler.post(autoRefreshTask);
        autoRefreshing = true;
    }

    /**
     * Removes both pending tasks, so a reminder that was scheduled to hide stays visible until
     * something else hides it.
     */
    public void stopAutoRefresh() {
        handler.removeCallbacks(autoRefreshTask);
        handler.removeCallbacks(reminderHideTask);
        autoRefreshing = false;
    }

    /**
     * The reminder is hidden only when discovery is the view on screen. The expiry is stamped even
     * for an empty list, so loadExpiredChannels leaves an empty result alone for ten minutes,
     * while refreshStaleChannels still reloads it because it checks emptiness first.
     */
    public void setDiscoveryChannels(ArrayList<ChannelItem> channels) {
        if (discoveryPage.getVisibility() == View.VISIBLE) {
            hideReminder();
        }
        discoveryExpireTime = System.currentTimeMillis() + CHANNEL_EXPIRY_DURATION;
        discoveryAdapter.setChannels(channels);
        pageDiscovery.setRefreshing(false);
        discoveryAdapter.notifyDataSetChanged();
        // Emptiness is read after setChannels, so it reflects the new list.
        if (discoveryAdapter.isEmpty()) {
            discoveryPage.showNoLiveShow();
        } else {
            discoveryPage.hideEmptyState();
        }
    }

    /**
     * Same flow as setDiscoveryChannels for the hot tab; the reminder hides only when the pager is
     * visible and on item 0.
     */
    public void setHotChannels(ArrayList<ChannelItem> channels) {
        if (pager.getVisibility() == VISIBLE && pager.getCurrentItem() == 0) {
            hideReminder();
        }
        hotExpireTime = System.currentTimeMillis() + CHANNEL_EXPIRY_DURATION;
        hotAdapter.setChannels(channels);
        pageHot.setRefreshing(false);
        hotAdapter.notifyDataSetChanged();
        if (hotAdapter.isEmpty()) {
            hotPage.showEmpty();
        } else {
            hotPage.hideEmpty();
        }
    }

    /**
     * Forced loads for all three tabs, whatever isRefreshing() reports.
     */
    public void onLoginStateChanged(boolean isGuest) {
        hideReminder();
        loadHotChannels(true);
        loadDiscoveryChannels(true);
        loadFollowingChannels(true);
        // The following load above decides on userSession.isGuest(), not on this parameter.
        followingPage.setIsGuest(isGuest);
    }

    /**
     * Switches to the pager, stopping a discovery spinner that would otherwise keep running while
     * hidden. isDarkTheme or empty data triggers a non-forced load; otherwise expired data only
     * shows the reminder, and fresh data changes nothing.
     */
    public void showHotTab(boolean isDarkTheme) {
        if (pageDiscovery.isRefreshing()) {
            pageDiscovery.setRefreshing(false);
        }
        discoveryPage.setVisibility(GONE);
        pager.setVisibility(VISIBLE);
        // Any item other than 0 is treated as following.
        if (pager.getCurrentItem() == 0) {
            if (isDarkTheme || hotAdapter.isEmpty()) {
                hideReminder();
                loadHotChannels(false);
            } else if (hotExpireTime <= System.currentTimeMillis()) {
                showReminder();
            }
        } else {
            if (isDarkTheme || followingAdapter.isEmpty()) {
                hideReminder();
                loadFollowingChannels(false);
            } else if (followingExpireTime <= System.currentTimeMillis()) {
                showReminder();
            }
        }
    }

    /**
     * Mirror of showHotTab for discovery: it stops the hot spinner, but a spinning following page
     * is left as it is.
     */
    public void showDiscoveryTab(boolean isDarkTheme) {
        if (pageHot.isRefreshing()) {
            pageHot.setRefreshing(false);
        }
        pager.setVisibility(GONE);
        discoveryPage.setVisibility(VISIBLE);
        if (isDarkTheme || discoveryAdapter.isEmpty()) {
            hideReminder();
            loadDiscoveryChannels(false);
        } else if (discoveryExpireTime <= System.currentTimeMillis()) {
            showReminder();
        }
    }

    /**
     * Only the first refreshing page in the order hot, discovery, following is stopped. For
     * example, with hot and discovery both spinning, hot stops and reports, while discovery keeps
     * spinning until a later call. An empty tab gets a full-page error; a tab with data keeps it
     * and shows a toast. Following always gets the toast.
     */
    public void onRefreshFailed() {
        //if there's any refresh, if so, stop it with error message
        if (pageHot.isRefreshing()) {
            pageHot.setRefreshing(false);
            if (hotAdapter.isEmpty()) {
                hotPage.showNetworkError();
            } else {
                ToastUtil.showMessage(pageHot, R.string.tt_network_poor_message);
            }
        } else if (pageDiscovery.isRefreshing()) {
            pageDiscovery.setRefreshing(false);
            if (discoveryAdapter.isEmpty()) {
                discoveryPage.showPoorNetwork();
            } else {
                ToastUtil.showMessage(pageDiscovery, R.string.tt_network_poor_message);
            }
        } else if (pageFollowing.isRefreshing()) {
            pageFollowing.setRefreshing(false);
            ToastUtil.showMessage(pageFollowing, R.string.tt_network_poor_message);
        }
    }

    /**
     * Shows a spinner without queueing any request. false means discovery, and there is no
     * following branch. Skipped while the chosen page is already refreshing.
     */
    public void startRefreshing(boolean isHot) {
        if (isHot) {
            if (!pageHot.isRefreshing()) {
                pageHot.post(new RefreshStarter(this));
            }
        } else {
            if (!pageDiscovery.isRefreshing()) {
                pageDiscovery.post(new PopularRefreshStarter(this));
            }
        }
    }

    public void setOnAvatarClicked(ChannelAdapter.ChannelActionListener listener) {
        hotAdapter.setListener(listener);
        discoveryAdapter.setListener(listener);
        followingPage.setOnAvatarClicked(listener);
    }

    public void addOnScrollListener(HomeActivity.ScrollListener onScrollListener) {
        hotList.addOnScrollListener(onScrollListener);
        discoveryList.addOnScrollListener(onScrollListener);
        followingPage.addScrollListener(onScrollListener);
    }

    /**
     * Stamps the following expiry as the channel setters do, and hides the reminder only when the
     * following tab is on screen.
     */
    public void onFollowingUpdated() {
        if (pager.getVisibility() == VISIBLE && pager.getCurrentItem() == 1) {
            hideReminder();
        }
        followingExpireTime = System.currentTimeMillis() + CHANNEL_EXPIRY_DURATION;
        // Guarded because pageFollowing is set only by initialize.
        if (pageFollowing != null) {
            pageFollowing.setRefreshing(false);
        }
        followingPage.refresh();
    }

    /**
     * Posts the hide 3 s later, and only while the reminder is visible; each such call queues
     * another copy.
     */
    public void scheduleReminderHide() {
        //these two callbacks will be removed in stopAutoRefresh()
        if (reminderView.getVisibility() == VISIBLE) {
            handler.postDelayed(reminderHideTask, 3000);
        }
    }

    private void showReminder() {
        // removeCallbacks clears every queued copy, so a reminder shown now does not vanish
        // because of a hide scheduled earlier.
        handler.removeCallbacks(reminderHideTask);
        reminderView.setVisibility(VISIBLE);
    }

    final void hideReminder() {
        reminderView.setVisibility(GONE);
    }

    /**
     * Each tab is checked on its own, so up to three loads can start at once; for a guest the
     * following load only stops its spinner.
     */
    private void loadExpiredChannels() {
        long now = System.currentTimeMillis();
        if (hotExpireTime <= now) {
            loadHotChannels(false);
        }

        if (discoveryExpireTime <= now) {
            loadDiscoveryChannels(false);
        }

        if (followingExpireTime <= now) {
            loadFollowingChannels(false);
        }
    }

    /**
     * Returns true when a load was queued; force skips the isRefreshing() check. The spinner start is posted
     * to the page view.
     */
    final boolean loadHotChannels(boolean force) {
        boolean isLoading = false;
        // force exists because a pull has already switched the spinner on before the refresh
        // listener calls this, so the isRefreshing() check alone would drop the user's request.
        if (!pageHot.isRefreshing() || force) {
            pageHot.post(new SubChannelRefreshStarter(this));
            // The hot tab requests the LiveShow channel type. The spinner stays on until
            // setHotChannels, onRefreshFailed or showDiscoveryTab turns it off.
            requestBus.addJobInBackground(new RequestChannelsJob(RequestChannelList.RequestChannelType.LiveShow));
            isLoading = true;
        }
        return isLoading;
    }

    final boolean loadDiscoveryChannels(boolean force) {
        boolean isLoading = false;
        if (!pageDiscovery.isRefreshing() || force) {
            pageDiscovery.post(new DiscoveryRefreshTask(this));
            // Discovery requests the MobileChannel type; its spinner is turned off by
            // setDiscoveryChannels, onRefreshFailed or showHotTab.
            requestBus.addJobInBackground(new RequestChannelsJob(RequestChannelList.RequestChannelType.MobileChannel));
            isLoading = true;
        }
        return isLoading;
    }

    /**
     * Unlike the other loaders this returns nothing, and a guest gets no request even when forced;
     * only the spinner is turned off.
     */
    final void loadFollowingChannels(boolean force) {
        if (userSession.isGuest()) {
            pageFollowing.setRefreshing(false);
        } else if (!pageFollowing.isRefreshing() || force) {
            pageFollowing.post(new FollowingRefreshTask(this));
            // Follow info is fetched for the session's uid; in this class, onFollowingUpdated is
            // where the spinner and the expiry are reset.
            requestBus.addJobInBackground(new GetFollowInfoTask(userSession.getUid()));
        }
    }

    public ViewPager getViewPager() {
        return pager;
    }

    /**
     * Writes translationY directly; the y animations below also move the view through
     * translationY, so a later animation or snap overrides this value.
     */
    public void setReminderTranslationY(float translationY) {
        reminderView.setTranslationY(translationY);
    }

    public void moveReminderBy(int offset) {
        // Animates linearly over 180 ms to the rest position plus offset; with a rest of 48px and
        // an offset of -100, the target y is -52.
        reminderView.animate().y(reminderMarginTop + offset)
                .setInterpolator(new LinearInterpolator())
                .setDuration(180);
    }

    public void resetReminderPosition() {
        reminderView.animate().y(reminderMarginTop)
                .setInterpolator(new LinearInterpolator())
                .setDuration(180);
    }

    /**
     * Jumps to rest without animating; an animation still running would keep moving the view
     * afterward.
     */
    public void snapReminderToRest() {
        reminderView.setY(reminderMarginTop);
    }

    public void cancelReminderAnimation() {
        reminderView.animate().cancel();
    }

    /**
     * Serves the hot and following views that initialize created; instantiateItem returns each
     * view itself, which is why isViewFromObject compares by identity.
     */
    private class ChannelPagerAdapter extends PagerAdapter {
        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public int getCount() {
            // Fixed at two, matching items 0 and 1 that the refresh code checks.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getContext().getString(R.string.tt_hot_tab);
                case 1:
                    return getContext().getString(R.string.tt_following_tab);
                default:
                    return super.getPageTitle(position);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            switch (position) {
                case 0:
                    container.addView(hotPage);
                    return hotPage;
                case 1:
                    container.addView(followingPage);
                    return followingPage;
                default:
                    return super.instantiateItem(container, position);
            }
        }
    }
}
