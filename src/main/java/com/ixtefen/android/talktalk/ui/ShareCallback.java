/*
 * Shares the current stream's link to Facebook when the stream layout asks for it, using the SDK
 * share dialog on Lollipop and newer and a compatibility activity on older releases.
 */
package com.ixtefen.android.talktalk.ui;

import com.facebook.share.widget.ShareDialog;
import android.os.Build;

import com.facebook.share.model.ShareLinkContent;
import com.ixtefen.android.talktalk.widget.MobileStreamLayout;

class ShareCallback implements MobileStreamLayout.OnShareFacebookListener {
    final AuthFlowActivity activity;
    ShareCallback(AuthFlowActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onShareFacebook() {
        // Handle facebook sharing
        if (activity.streamService != null) {
            // This branch is reached only when streamService is set, otherwise the request does
            // nothing; both branches share the same stream URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ShareLinkContent content = new ShareLinkContent.Builder()
                        .setContentUrl(activity.streamService.getStreamUri())
                        .build();
                ShareDialog.show(activity, content);
            } else {
                FacebookSharingCompatActivity.start(activity, activity.streamService.getStreamUri());
            }
        }
    }
}
