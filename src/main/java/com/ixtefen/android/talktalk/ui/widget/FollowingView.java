/*
 * setupViews builds a vertical channel list inside a pull-to-refresh container, with a centred
 * message over it. refresh() then fills the list from the injected ChannelCollection. setupViews
 * must run before any other method, since it injects channelCollection and creates adapter, list
 * and emptyText; InflatedFollowingView.create calls it right after construction. The owner reaches
 * the refresh container and adapter through the getters, and hooks taps and scrolling through the
 * adapter listener and the list.
 */
package com.ixtefen.android.talktalk.ui.widget;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.application.TalkTalkApplication;
import com.ixtefen.android.talktalk.plugin.data.ChannelCollection;
import com.ixtefen.android.talktalk.plugin.data.ChannelItem;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.util.ScreenUtil;
import com.ixtefen.android.talktalk.ui.ChannelAdapter;

import java.util.Collections;

/**
 * The "following" page of the home pager: the live channels of the singers the user follows,
 * then the followed singers who are offline. The list comes from the shared ChannelCollection;
 * a guest sees a message instead.
 */
public class FollowingView extends CoordinatorLayout {

    /**
     * Set by FollowingViewMembersInjector during the inject call in setupViews; it is null until
     * then.
     */
    ChannelCollection channelCollection;

    SwipeRefreshLayout followingPage;
    RecyclerView followingList;
    TextView emptyText;
    ChannelAdapter adapter;
    /**
     * False by default, so the view shows the collection's data until setIsGuest(true) is called.
     */
    private boolean isGuest;

    public FollowingView(Context context) {
        super(context);
    }

    public FollowingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FollowingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Builds the page; InflatedFollowingView calls it once. */
    void setupViews() {
        // Injection comes first so channelCollection is ready before anything can call refresh().
        TalkTalkApplication.getAppComponent().inject(this);
        followingPage = new SwipeRefreshLayout(getContext());
        followingList = new RecyclerView(getContext());
        followingList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new ChannelAdapter(getContext(), ScreenUtil.getScreenWidth(), 2,
                R.layout.sub_channel_item_layout, R.layout.sub_channel_item_layout);
        followingList.setAdapter(adapter);
        // The list fills the refresh container, which in turn fills this layout, so a pull
        // anywhere on the list reaches the SwipeRefreshLayout.
        followingPage.addView(followingList, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(followingPage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        emptyText = new TextView(getContext());
        emptyText.setGravity(Gravity.CENTER);
        // Hidden until refresh() finds nothing to show or the user is a guest.
        emptyText.setVisibility(GONE);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // CoordinatorLayout gravity centres the message. It is added after followingPage, so it is
        // drawn on top of the list.
        params.gravity = Gravity.CENTER;
        addView(emptyText, params);
    }

    public SwipeRefreshLayout getFollowingPage() {
        return followingPage;
    }

    public ChannelAdapter getAdapter() {
        return adapter;
    }

    public void setIsGuest(boolean isGuest) {
        this.isGuest = isGuest;
        // Refreshes at once, so switching the guest flag updates the screen without waiting for a
        // pull or a data change.
        refresh();
    }

    public void setOnAvatarClicked(ChannelAdapter.ChannelActionListener listener) {
        // Forwards to the adapter created in setupViews; called before setupViews, it throws
        // NullPointerException.
        adapter.setListener(listener);
    }

    public void addScrollListener(RecyclerView.OnScrollListener listener) {
        followingList.addOnScrollListener(listener);
    }

    /** Shows what the collection holds now: followed live channels, then offline singers. */
    public void refresh() {
        // For a guest, both adapter lists are emptied so no earlier channels remain under the
        // message, and the collection is not read.
        if (isGuest) {
            adapter.setChannels(Collections.<ChannelItem>emptyList());
            adapter.setParticipants(Collections.<Participant>emptyList());
            emptyText.setText(R.string.tt_guest_follow_permission);
            emptyText.setVisibility(VISIBLE);
            return;
        }
        // Channels are set before participants, and emptiness is judged by the adapter only after
        // both lists are set.
        adapter.setChannels(channelCollection.getSortedChannels());
        adapter.setParticipants(channelCollection.getParticipants());
        if (adapter.isEmpty()) {
            emptyText.setText(R.string.tt_home_no_live_show);
            emptyText.setVisibility(VISIBLE);
        } else {
            // Hiding here clears a message left by an earlier guest or empty refresh once data is
            // present again.
            emptyText.setVisibility(GONE);
        }
    }
}
