/*
 * Pager top-up callback that forwards to the activity's openTopup, which checks for a login
 * session first.
 */
package com.ixtefen.android.tencent.activity;

import com.ixtefen.android.talktalk.plugin.LiveShowPagerAdapter;

class TopupClickListener implements LiveShowPagerAdapter.TopupListener {
  final WatchLiveShowActivity liveShow;

  TopupClickListener(WatchLiveShowActivity liveShow) {
    this.liveShow = liveShow;
  }

  @Override
  public void onTopup() {
    liveShow.openTopup();
  }
}
