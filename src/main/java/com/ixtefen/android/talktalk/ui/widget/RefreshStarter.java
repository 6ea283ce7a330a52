/*
 * Runnable that, when run, puts the owner layout's hot page into its refreshing state.
 */
package com.ixtefen.android.talktalk.ui.widget;

class RefreshStarter implements Runnable {

    final ChannelPageLayout owner;

    RefreshStarter(ChannelPageLayout owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.pageHot.setRefreshing(true);
    }
}
