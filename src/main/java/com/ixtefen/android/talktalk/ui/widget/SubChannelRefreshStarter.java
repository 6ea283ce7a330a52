/*
 * Runnable that, when run, sets the owner layout's hot page to refreshing, the same effect as
 * RefreshStarter.
 */
package com.ixtefen.android.talktalk.ui.widget;

class SubChannelRefreshStarter implements Runnable {

    final ChannelPageLayout owner;

    SubChannelRefreshStarter(ChannelPageLayout owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.pageHot.setRefreshing(true);
    }
}
