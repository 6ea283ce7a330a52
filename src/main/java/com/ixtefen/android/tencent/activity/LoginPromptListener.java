/*
 * Registered with the pager as a gift listener; on a permission change it shows an action message
 * with the given text resource and a login button, whose click goes to LoginClickListener with
 * this listener as its route to the activity.
 */
package com.ixtefen.android.tencent.activity;

import com.ixtefen.android.talktalk.R;
import com.ixtefen.android.talktalk.plugin.LiveShowPagerAdapter;
import com.ixtefen.android.talktalk.util.ToastUtil;

class LoginPromptListener implements LiveShowPagerAdapter.GuestPermissionListener {
  final WatchLiveShowActivity liveShow;

  LoginPromptListener(WatchLiveShowActivity liveShow) {
    this.liveShow = liveShow;
  }

  @Override
  public void onPermissionChanged(int resId) {
    ToastUtil.showActionMessage(liveShow.getWindow()
      .getDecorView(), resId, R.string.tt_login, new LoginClickListener(this));
  }
}
