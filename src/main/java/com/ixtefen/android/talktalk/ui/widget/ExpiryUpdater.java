package com.ixtefen.android.talktalk.ui.widget;

import android.view.View;

/**
 * Does nothing unless the reload reminder is visible at the moment it runs.
 */
class ExpiryUpdater implements Runnable {

    final ChannelPageLayout owner;

    ExpiryUpdater(ChannelPageLayout owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.reminderView.getVisibility() == View.VISIBLE) {
            // The reminder is hidden before the expiry moves, so one run handles a single
            // reminder.
            owner.hideReminder();
            // Push the expiry of the page being shown ten minutes ahead
            if (owner.pager.getVisibility() == View.VISIBLE) {
                // Pager positions other than 0 and 1 leave both expiries unchanged.
                if (owner.pager.getCurrentItem() == 0) {
                    owner.hotExpireTime = System.currentTimeMillis() + 600000L;
                } else if (owner.pager.getCurrentItem() == 1) {
                    owner.followingExpireTime = System.currentTimeMillis() + 600000L;
                }
            } else {
                // Any time the pager is not visible, the discovery page's expiry is the one
                // moved.
                owner.discoveryExpireTime = System.currentTimeMillis() + 600000L;
            }
        }
    }
}
