/*
 * Scroll listener that recomputes the owner's autoScroll flag on every scroll event. The flag is
 * true only when the adapter's final position is visible.
 */
package com.ixtefen.android.talktalk.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Tracks whether the list is scrolled to the last item and clears the unread count there.
 */
class LastItemScrollListener extends RecyclerView.OnScrollListener {
    final MobileStreamLayout owner;
    final LinearLayoutManager manager;

    LastItemScrollListener(MobileStreamLayout owner, LinearLayoutManager manager) {
        this.owner = owner;
        this.manager = manager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // With 10 items, the flag is true only when position 9 is the last visible one. An empty
        // list gives -1 == -1, which is also true.
        owner.autoScroll = manager.findLastVisibleItemPosition() == manager.getItemCount() - 1;
        if (owner.autoScroll) {
            owner.unreadCount = 0;
            owner.unreadBar.setVisibility(View.INVISIBLE);
        }
    }
}
