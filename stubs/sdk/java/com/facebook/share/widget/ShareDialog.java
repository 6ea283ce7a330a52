// Stand-in for the Facebook Android SDK's ShareDialog (com.facebook.share.widget.ShareDialog): it
// logs the link it is handed (tag "ShareDialog"). Facebook is offline here, so showing it ends
// in the registered callback's onError (and does nothing more when no callback is registered).
package com.facebook.share.widget;

import android.app.Activity;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
    }

    public static void show(Activity activity, ShareLinkContent content) {
        new ShareDialog(activity).show(content);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    public void show(ShareLinkContent content) {
        Log.i("ShareDialog", "share " + content.getContentUrl());
        if (callback != null) {
            callback.onError(new FacebookException("Facebook is not reachable"));
        }
    }
}
