/*
 * Click handler that only finishes the watching activity, with none of the other cleanup steps
 * exitLiveShow takes.
 */
package com.ixtefen.android.tencent.activity;

import android.view.View;

class CloseClickListener2 implements View.OnClickListener {
  final WatchLiveShowActivity liveShow;

  CloseClickListener2(WatchLiveShowActivity liveShow) {
    this.liveShow = liveShow;
  }

  @Override
  public void onClick(View v) {
    liveShow.finish();
  }
}
