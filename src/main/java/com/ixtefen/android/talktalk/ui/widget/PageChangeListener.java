/*
 * Keeps the reload reminder in step with paging: any scroll movement hides it, and each newly
 * selected tab is checked for empty or expired channel data.
 */
package com.ixtefen.android.talktalk.ui.widget;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final ChannelPageLayout owner;

    PageChangeListener(ChannelPageLayout owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        owner.hideReminder();
    }

    @Override
    public void onPageSelected(int position) {
        owner.refreshStaleChannels();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
