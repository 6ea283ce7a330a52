/*
 * Pager room-command callbacks mapped onto the activity: stop shows the pause view and posts the
 * pause tip as room info, pause hides a visible loading view and cancels the delayed banner
 * switch, and start leaves the room, destroys any video layout and shows the banner.
 */
package com.ixtefen.android.tencent.activity;

import android.view.View;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.plugin.LiveShowPagerAdapter;

class LiveShowPlaybackListener implements LiveShowPagerAdapter.RoomCommandListener {
  final WatchLiveShowActivity liveShow;

  LiveShowPlaybackListener(WatchLiveShowActivity liveShow) {
    this.liveShow = liveShow;
  }

  @Override
  public void onStopSinging() {
    liveShow.showPauseView();
    liveShow.pagerAdapter.onRoomInfo(liveShow.getResources().getString(R.string.tt_live_show_pause_tip));
  }

  @Override
  public void onPauseSinging() {
    if (liveShow.loadingView.getVisibility() == View.VISIBLE) {
      liveShow.loadingView.hide();
    }
    liveShow.uiHandler.removeCallbacks(liveShow.hideControlsTask);
  }

  @Override
  public void onStartSinging() {
    liveShow.tencentRoom.exitRoom();
    // mediaController stays null until startPlayback has run, hence the check.
    if (liveShow.mediaController != null) {
      liveShow.mediaController.destroy();
    }
    liveShow.showBanner();
  }
}
