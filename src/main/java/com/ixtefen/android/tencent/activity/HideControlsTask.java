/*
 * Delayed runnable from showPauseView that, when run, switches the screen to the banner.
 */
package com.ixtefen.android.tencent.activity;

class HideControlsTask implements Runnable {
  final WatchLiveShowActivity liveShow;

  HideControlsTask(WatchLiveShowActivity liveShow) {
    this.liveShow = liveShow;
  }

  @Override
  public void run() {
    liveShow.showBanner();
  }
}
