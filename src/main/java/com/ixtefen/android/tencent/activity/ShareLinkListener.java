/*
 * Shares the current stream link to Facebook when a stream binder exists, choosing the sharing
 * path by Android version.
 */
package com.ixtefen.android.tencent.activity;

import com.facebook.share.widget.ShareDialog;
import android.os.Build;

import com.facebook.share.model.ShareLinkContent;
import com.ixtefen.android.talktalk.ui.FacebookSharingCompatActivity;
import com.ixtefen.android.talktalk.widget.MobileStreamLayout;

class ShareLinkListener implements MobileStreamLayout.OnShareFacebookListener {

    final BroadcastActivity activity;

    ShareLinkListener(BroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShareFacebook() {
        // Without a binder there is no stream URI, so the tap does nothing.
        if (activity.streamingBinder != null) {
            // Lollipop and later show the Facebook ShareDialog with link content. Older versions
            // start FacebookSharingCompatActivity with the same URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ShareLinkContent content = new ShareLinkContent.Builder()
                        .setContentUrl(activity.streamingBinder.getStreamUri())
                        .build();
                ShareDialog.show(activity, content);
            } else {
                FacebookSharingCompatActivity.start(activity, activity.streamingBinder.getStreamUri());
            }
        }
    }

}
