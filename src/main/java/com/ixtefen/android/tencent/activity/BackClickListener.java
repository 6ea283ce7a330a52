/*
 * Click handler that makes a tapped view leave the live show by calling the activity's
 * exitLiveShow.
 */
package com.ixtefen.android.tencent.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
  final TencentLiveShowActivity_ activity;

  BackClickListener(TencentLiveShowActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.exitLiveShow();
  }
}
