/*
 * Posted to the tab layout by ViewerPagerAdapter's showPopup, it links that tab layout to the
 * adapter's pager when it runs.
 */
package com.ixtefen.android.talktalk.widget;

import android.support.design.widget.TabLayout;

class TabSetupRunnable implements Runnable {

    final ViewerPagerAdapter host;
    final TabLayout tabLayout;

    TabSetupRunnable(ViewerPagerAdapter host, TabLayout tabLayout) {
        this.host = host;
        this.tabLayout = tabLayout;
    }

    @Override
    public void run() {
        tabLayout.setupWithViewPager(host.pager);

    }
}
