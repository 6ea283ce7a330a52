// Stand-in for the Facebook Android SDK's ShareApi (com.facebook.share.ShareApi): Facebook is
// offline here, so a share ends in the callback's onError.
package com.facebook.share;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.ShareLinkContent;

public final class ShareApi {
    public static void share(ShareLinkContent content, FacebookCallback<Sharer.Result> callback) {
        callback.onError(new FacebookException("Facebook is not reachable"));
    }
}
