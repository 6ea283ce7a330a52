/*
 * Facebook share action for the live stream: it does nothing until the streaming service is bound,
 * then shares the stream uri.
 */
package com.ixtefen.android.tencent.activity;

import com.facebook.share.widget.ShareDialog;
import android.os.Build;

import com.facebook.share.model.ShareLinkContent;
import com.ixtefen.android.talktalk.ui.FacebookSharingCompatActivity;
import com.ixtefen.android.talktalk.widget.MobileStreamLayout;

class ShareClickListener implements MobileStreamLayout.OnShareFacebookListener {
  final WatchLiveShowActivity liveShow;

  ShareClickListener(WatchLiveShowActivity liveShow) {
    this.liveShow = liveShow;
  }

  @Override
  public void onShareFacebook() {
    if (liveShow.streamBinder != null) {
      // From Lollipop the SDK's ShareDialog is shown on the activity; older releases hand the uri
      // to FacebookSharingCompatActivity instead.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        ShareLinkContent content = new ShareLinkContent.Builder().setContentUrl(liveShow.streamBinder.getStreamUri())
          .build();
        ShareDialog.show(liveShow, content);
      } else {
        FacebookSharingCompatActivity.start(liveShow, liveShow.streamBinder.getStreamUri());
      }
    }
  }
}
