/*
 * Runnable that, when run, puts the owner layout's discovery page into its refreshing state.
 */
package com.ixtefen.android.talktalk.ui.widget;

class PopularRefreshStarter implements Runnable {

    final ChannelPageLayout owner;

    PopularRefreshStarter(ChannelPageLayout owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.pageDiscovery.setRefreshing(true);
    }
}
